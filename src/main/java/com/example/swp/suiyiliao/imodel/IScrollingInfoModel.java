/*
 * Contract for fetching scrolling info with no inputs; the listener receives a ScrollingInfoBean
 * or the failure.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;

public interface IScrollingInfoModel {
    interface OnScrollingInfo {
        void onScrollingInfoSuccess(ScrollingInfoBean bean);

        void onScrollingInfoFailed(Exception e);
    }

    void scrollingInfo(OnScrollingInfo listener);
}
