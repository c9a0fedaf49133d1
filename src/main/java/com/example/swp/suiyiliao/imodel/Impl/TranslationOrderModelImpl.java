/*
 * Looks up one translation order by its id and hands the parsed QueryOrderInfoBean, or the
 * failure, to the OnQueryOrderInfo listener. The inner QueryOrderInfo callback reads and parses
 * the reply, and the anonymous subclass made for each request only forwards it.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;
import com.example.swp.suiyiliao.imodel.ITranslationOrderModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class TranslationOrderModelImpl implements ITranslationOrderModel {


    @Override
    public void queryOrderInfo(String OrderId, final OnQueryOrderInfo onQueryOrderInfo) {
        // The order id is sent under the form key oId.
        OkHttpUtils.post().url(Constant.QUERY_TRANSLATION_ORDER_INFO)
                .addParams("oId", OrderId).build().execute(new QueryOrderInfo() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onQueryOrderInfo.onQueryOrderInfoFailed(e);
            }

            @Override
            public void onResponse(QueryOrderInfoBean response, int id) {
                onQueryOrderInfo.onQueryOrderInfoSuccess(response);
            }
        });
    }

    abstract class QueryOrderInfo extends Callback<QueryOrderInfoBean>{
        @Override
        public QueryOrderInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reading and parsing happen here, before onResponse, so a read error or malformed
            // JSON surfaces through onError instead.
            String  json = response.body().string();
            L.e("QueryOrderInfo=" + json);
            return new Gson().fromJson(json,QueryOrderInfoBean.class);
        }
    }
}
