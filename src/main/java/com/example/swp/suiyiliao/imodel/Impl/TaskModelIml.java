/*
 * Task bar and translator task requests: a paged and filtered task list, the current tasks of a
 * user, taking a task and finishing it. Each method posts a form to its Constant address, and
 * GenericsCallback with JsonGenericsSerializator parses the JSON into the method's bean. onError
 * and onResponse forward to the listener without any check, so a refusal from the server still
 * arrives as success and must be read from the bean.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.ITaskModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

public class TaskModelIml implements ITaskModel {

    @Override
    public void queryTask(String index, String number, String keyWords, String priceSort, String fromLangId, String toLangId, final OnQueryTask listener) {
        // Six form fields: BeginIndex and Number for paging, keyWords and priceSort, and the
        // language pair fromLangId and toLangId. All are added as given, and the reply is a
        // TaskBarBean.
        OkHttpUtils.post().url(Constant.QUERY_TASK_BAR).addParams("BeginIndex", index).addParams("Number", number)
                .addParams("keyWords", keyWords).addParams("priceSort", priceSort)
                .addParams("fromLangId", fromLangId).addParams("toLangId", toLangId)
                .build().execute(new GenericsCallback<TaskBarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onQueryTaskFailed(e);
            }

            @Override
            public void onResponse(TaskBarBean response, int id) {
                listener.onQueryTaskSuccess(response);
            }
        });
    }

    @Override
    public void currentTask(String userId, final OnCurrentTask listener) {
        // Current tasks of a translator, keyed by userId alone and parsed into a CurrentTasksBean.
        OkHttpUtils.post().url(Constant.CURRENT_TASK).addParams("userId", userId)
                .build().execute(new GenericsCallback<CurrentTasksBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onCurrentTaskFailed(e);
            }

            @Override
            public void onResponse(CurrentTasksBean response, int id) {
                listener.onCurrentTaskSuccess(response);
            }
        });
    }

    @Override
    public void receiveTask(String userId, String taskId, final OnReceiveTask listener) {
        // Taking a task sends both userId and taskId. The outcome comes back as a ResultBean,
        // whose content tells whether the task was granted.
        OkHttpUtils.post().url(Constant.RECEIVE_TASK).addParams("userId", userId).addParams("taskId", taskId)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onReceiveTaskFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                listener.onReceiveTaskSuccess(response);
            }
        });
    }

    @Override
    public void transFinTask(String taskId, final TransFinTask listener) {
        // Finishing needs only taskId, with no user. The ResultBean is forwarded to
        // onTransFinTaskSuccess.
        OkHttpUtils.post().url(Constant.TRANS_FINISH_TASK).addParams("taskId", taskId)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onTransFinTaskFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                listener.onTransFinTaskSuccess(response);
            }
        });
    }
}
