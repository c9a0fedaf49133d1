/*
 * Contract for the task bar and a translator's tasks: a paged and filtered task list, the current
 * tasks, taking a task and finishing one. Each operation has its own listener, and taking and
 * finishing both report a ResultBean.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;

public interface ITaskModel {
    interface OnQueryTask {
        void onQueryTaskSuccess(TaskBarBean bean);

        void onQueryTaskFailed(Exception e);
    }

    interface OnCurrentTask {
        void onCurrentTaskSuccess(CurrentTasksBean bean);

        void onCurrentTaskFailed(Exception e);
    }

    interface OnReceiveTask {
        void onReceiveTaskSuccess(ResultBean bean);

        void onReceiveTaskFailed(Exception e);
    }

    /**
     * Listener for finishing a task; the matching call takes only the task id, with no user id.
     */
    interface TransFinTask {
        void onTransFinTaskSuccess(ResultBean bean);

        void onTransFinTaskFailed(Exception e);
    }

    //任务吧列表
    void queryTask(String index, String number, String keyWords, String priceSort, String fromLangId, String toLangId, OnQueryTask listener);

    //翻译官当前任务
    void currentTask(String userId, OnCurrentTask listener);

    //翻译官领取任务
    void receiveTask(String userId, String taskId, OnReceiveTask listener);

    //翻译官完成任务
    void transFinTask(String taskId, TransFinTask listener);
}
