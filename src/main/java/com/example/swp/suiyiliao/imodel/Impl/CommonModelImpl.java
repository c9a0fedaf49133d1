/*
 * Posts the type to Constant.COMMON as a one-field form and turns the JSON reply into a
 * CommonBean. GenericsCallback parses the reply with the serializer it is given, then calls either
 * onResponse or onError, and each of these forwards to the matching listener method.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.ICommonModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

public class CommonModelImpl implements ICommonModel {

    /**
     * 按类型查询公共字典：1 语种，2 行业标签，5 评价译员，6 评价用户
     */
    @Override
    public void common(String type, final OnCommon listener) {
        // The type string is sent as given; the listener is final so the anonymous callback can
        // reach it.
        OkHttpUtils.post().url(Constant.COMMON).addParams("type", type).build()
                .execute(new GenericsCallback<CommonBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onCommonFailed(e);
                    }

                    @Override
                    public void onResponse(CommonBean response, int id) {
                        listener.onCommonSuccess(response);
                    }
                });
    }
}
