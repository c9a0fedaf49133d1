/*
 * View contract of seven String accessors and ten callbacks, each taking one bean; four of the
 * callbacks share ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IMyTaskView extends MvpView{
    String getUserId_2();
    /**
     * getMyTaskId has the same signature as in IReportView and ITaskView, so one class
     * implementing several of them supplies a single value for all.
     */
    String getMyTaskId();
    String getIndex();
    String getNumber();
    String getMStatus();
    void myTaskSuccess(MyTaskBean bean);
    void queryTaskByIdSuccess(AllTaskBean bean);
    void queryTaskCardSuccess(TaskCardBean bean);
    void deleteTaskSuccess(ResultBean resultBean);
    void completeTaskSuccess(ResultBean resultBean);
    void myTransTaskSuccess(TranslateBean bean);
    void myAdminTaskSuccess(AdminTaskBean bean);
    String getTrasnAccid();
    void myEnterTransTasksSuccess(EnterpriseBean bean);
    /**
     * Matches the declaration in ITaskView, so a class implementing both handles it in one method.
     */
    void onTransFinTaskSuccess(ResultBean bean);
    void onUnTransFinTaskSuccess(ResultBean bean);
    String getMyPubId();
}
