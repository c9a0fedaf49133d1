/*
 * View contract of eight String accessors and four callbacks; receiveTaskSuccess and
 * onTransFinTaskSuccess both take ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ITaskView extends MvpView {
    void receiveTaskSuccess(ResultBean resultBean);

    String getFromLangId();

    String getToLangId();

    String getPriceSort();

    String getKeyWords();

    String getIndex();

    String getNumber();

    void queryTaskSuccess(TaskBarBean bean);

    String getUserId();

    void queryCurrentTaskSuccess(CurrentTasksBean bean);

    String getMyTaskId();
    /**
     * Same signature as in IMyTaskView, so one class implementing both provides a single
     * onTransFinTaskSuccess.
     */
    void onTransFinTaskSuccess(ResultBean bean);
}
