/*
 * Carries company requests over MineModelImpl's post, so the same form rules and Gson parsing
 * apply. The reply is passed to OnCompanyReply unchanged.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.imodel.IMineModel;

public class CompanyModelImpl implements ICompanyModel {

    @Override
    public <T> void post(String url, Class<T> type, final OnCompanyReply<T> listener, String... params) {
        // A new MineModelImpl per call is enough because it keeps no fields; this adapter only
        // renames the callbacks.
        new MineModelImpl().post(url, type, new IMineModel.OnMineReply<T>() {
            @Override
            public void onMineReplySuccess(T bean) {
                listener.onCompanyReplySuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                listener.onCompanyReplyFailed(e);
            }
        }, params);
    }
}
