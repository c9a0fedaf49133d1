/*
 * Fetches data from the TRANSLATION_SCROLL_UP_DOWN endpoint and passes the parsed
 * ScrollingInfoBean, or the failure, to the OnScrollingInfo listener. The inner ScrollingInfo
 * callback reads and parses the reply, and the anonymous subclass only forwards it.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.imodel.IScrollingInfoModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ScrollingInfoModelImpl implements IScrollingInfoModel {


    @Override
    public void scrollingInfo(final OnScrollingInfo onScrollingInfo) {
        // No form fields are added, so the endpoint alone decides what comes back.
        OkHttpUtils.post().url(Constant.TRANSLATION_SCROLL_UP_DOWN).build().execute(new ScrollingInfo() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onScrollingInfo.onScrollingInfoFailed(e);
            }

            @Override
            public void onResponse(ScrollingInfoBean response, int id) {
                onScrollingInfo.onScrollingInfoSuccess(response);
            }
        });
    }

    abstract class ScrollingInfo extends Callback<ScrollingInfoBean>{
        @Override
        public ScrollingInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            // The raw JSON goes to L.e before parsing; an empty body makes Gson return null
            // without throwing, and that null then reaches onScrollingInfoSuccess.
            String json = response.body().string();
            L.e("ScrollingInfo=" + json);
            return new Gson().fromJson(json,ScrollingInfoBean.class);
        }
    }
}
