/*
 * View contract with two String accessors and one callback taking a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IMyJPushInfoView extends MvpView{
    String getJPushId();
    String getUserIdInfo();
    void modifyUserJPushInfo(ResultBean resultBean);
}
