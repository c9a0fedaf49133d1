/*
 * Contract for reporting a task: the user id, task id and text go out, and a ResultBean or the
 * exception comes back.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

public interface IReportModel {
    interface OnTaskReport {
        void onTaskReportSuccess(ResultBean bean);

        void onTaskReportFailed(Exception e);
    }

    void taskReport(String userId, String taskId, String content, OnTaskReport listener);
}
