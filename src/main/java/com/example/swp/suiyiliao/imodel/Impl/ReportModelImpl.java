/*
 * Sends a task report to the server and passes the outcome to the caller's OnTaskReport listener.
 * The user id, task id and report text go as form fields, the inner TaskReport callback parses the
 * reply into a ResultBean, and the anonymous subclass forwards that bean or the error.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IReportModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ReportModelImpl implements IReportModel {


    @Override
    public void taskReport(String userId, String taskId, String content, final OnTaskReport onTaskReport) {
        OkHttpUtils.post().url(Constant.REPORT_TASK).addParams("userId", userId)
                .addParams("taskId", taskId).addParams("content", content).build().execute(new TaskReport() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onTaskReport.onTaskReportFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onTaskReport.onTaskReportSuccess(response);
            }
        });
    }

    abstract class TaskReport extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body can be read only once, so it is read here and parsed; a read or JSON error
            // thrown here is delivered by the library to onError, not onResponse.
            String  json = response.body().string();
            return new Gson().fromJson(json,ResultBean.class);
        }
    }
}
