/*
 * Carries show-page requests over MineModelImpl's post and passes the parsed bean or the exception
 * to OnShow unchanged.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.imodel.IMineModel;

public class ShowModelImpl implements IShowModel {

    @Override
    public <T> void post(String url, Class<T> type, final OnShow<T> listener, String... params) {
        // A new MineModelImpl per call is enough because it keeps no state.
        new MineModelImpl().post(url, type, new IMineModel.OnMineReply<T>() {
            @Override
            public void onMineReplySuccess(T bean) {
                listener.onShowSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                listener.onShowFailed(e);
            }
        }, params);
    }
}
