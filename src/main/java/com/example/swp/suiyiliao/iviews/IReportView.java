/*
 * View contract of three String accessors and one callback taking a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IReportView extends MvpView {
    String getUserId_2();

    String getMyTaskId();

    String getContent();

    void taskReportSuccess(ResultBean bean);

}
