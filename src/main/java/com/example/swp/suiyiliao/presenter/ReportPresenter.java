/*
 * Reports a task by passing the user id, task id and report text from the view to the report
 * model, then passes the model's ResultBean or a failure text back to the view.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IReportModel;
import com.example.swp.suiyiliao.imodel.Impl.ReportModelImpl;
import com.example.swp.suiyiliao.iviews.IReportView;

/**
 * 举报任务
 */
public class ReportPresenter extends BasePresenter<IReportView> {
    private ReportModelImpl reportModel = new ReportModelImpl();

    public void taskReport() {
        // All three arguments are read from the view before the model call, so the report holds
        // what the view gives at that moment.
        reportModel.taskReport(mMvpView.getUserId_2(), mMvpView.getMyTaskId(), mMvpView.getContent(), new IReportModel.OnTaskReport() {
            @Override
            public void onTaskReportSuccess(ResultBean result) {
                mMvpView.taskReportSuccess(result);
            }

            @Override
            public void onTaskReportFailed(Exception e) {
                mMvpView.onFailure("举报任务失败" + e.toString());
            }
        });
    }
}
