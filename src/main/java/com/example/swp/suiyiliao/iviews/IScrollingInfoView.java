/*
 * View contract with no accessors and one callback taking a ScrollingInfoBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IScrollingInfoView extends MvpView{
    void scrollingInfoSuccess(ScrollingInfoBean bean);
}
