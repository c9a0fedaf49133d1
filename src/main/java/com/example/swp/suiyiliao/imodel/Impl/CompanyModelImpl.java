package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyModelImpl implements ICompanyModel {

    @Override
    public <T> void post(final String url, final Class<T> type, final OnCompanyReply<T> listener, String... params) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.addParams(params[i], params[i + 1]);
            }
        }
        builder.build().execute(new Callback<T>() {
            @Override
            public T parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                L.e(url + "=" + json);
                return new Gson().fromJson(json, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onCompanyReplyFailed(e);
            }

            @Override
            public void onResponse(T response, int id) {
                listener.onCompanyReplySuccess(response);
            }
        });
    }
}
