/*
 * Loads the scrolling messages through their model, which takes no request values, and passes the
 * ScrollingInfoBean or a failure text on to the view.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IScrollingInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.ScrollingInfoModelImpl;
import com.example.swp.suiyiliao.iviews.IScrollingInfoView;

/**
 * 任务吧滚动消息：最近发布和领取的任务
 */
public class ScrollingInfoPresenter extends BasePresenter<IScrollingInfoView> {

    private ScrollingInfoModelImpl scrollingInfoModel = new ScrollingInfoModelImpl();

    public void scrollingInfo() {
        // The callback reads the mMvpView field when it runs, not when the request starts. It
        // reports to whatever view the presenter holds at that point.
        scrollingInfoModel.scrollingInfo(new IScrollingInfoModel.OnScrollingInfo() {
            @Override
            public void onScrollingInfoSuccess(ScrollingInfoBean bean) {
                mMvpView.scrollingInfoSuccess(bean);
            }

            @Override
            public void onScrollingInfoFailed(Exception e) {
                mMvpView.onFailure("滚动消息查询失败" + e.toString());
            }
        });
    }
}
