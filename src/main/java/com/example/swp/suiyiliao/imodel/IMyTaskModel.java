/*
 * Declares task calls for several roles: task lists for enterprise, translator, ordinary and admin
 * users, plus deleting a task, looking a task up, looking up a card and three completion steps.
 * Every call returns nothing and reports through its own listener. Each listener has one success
 * method taking a typed bean and one failure method taking the exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;

public interface IMyTaskModel {
    interface OnMyTask {
        void onMyTaskSuccess(MyTaskBean myTaskBean);

        void onMyTaskFailed(Exception e);
    }

    interface OnAdminTasks {
        /**
         * Shares method names with OnMyTask. A class implementing both gets two onMyTaskSuccess
         * overloads told apart by bean type and a single onMyTaskFailed that serves both.
         */
        void onMyTaskSuccess(AdminTaskBean adminTaskBean);

        void onMyTaskFailed(Exception e);
    }

    interface OnDeleteTask {
        void onMyTaskDeleteSuccess(ResultBean myTaskDelete);

        void onMyTaskDeleteFailed(Exception e);
    }

    interface OnQueryTaskById {
        void onQueryTaskSuccess(AllTaskBean bean);

        void onQueryTaskFailed(Exception e);
    }

    interface QueryTaskCard {
        void onQueryTaskCardSuccess(TaskCardBean bean);

        void onQueryTaskCardFailed(Exception e);
    }

    interface ConfirmFinTask {
        void onConfirmFinTaskSuccess(ResultBean bean);

        void onConfirmFinTaskFailed(Exception e);
    }

    interface TransFinTask {
        void onTransFinTaskSuccess(ResultBean bean);

        void onTransFinTaskFailed(Exception e);
    }

    interface UnTransFinTask {
        void onUnTransFinTaskSuccess(ResultBean bean);

        void onUnTransFinTaskFailed(Exception e);
    }
    /**
     * Enterprise and translator task lists come back as EnterpriseBean and TranslateBean, not as
     * MyTaskBean.
     */
    interface MyEnterTransTasks{
        void onMyEnterTransTasksSuccess(EnterpriseBean bean);
        void onMyEnterTransTasksFailed(Exception e);
    }
    interface MyTransTasks{
        void onMyTransTasksSuccess(TranslateBean bean);
        void onMyTransTasksFailed(Exception e);
    }

    /**
     * These list calls all take userId, index, number and status, in that order. Every argument is
     * a String, so swapped arguments still compile.
     */
    void myEnterpriseTasks(String userId, String index, String number, String status, MyEnterTransTasks listener);
    void myTransTasks(String userId, String index, String number, String status, MyTransTasks listener);

    void myTask(String userId, String index, String number, String status, OnMyTask listener);

    void myAdminTasks(String userId, String index, String number, String status, OnAdminTasks listener);

    /**
     * taskId comes first, then pubId, and both are Strings.
     */
    void deleteTask(String taskId, String pubId, OnDeleteTask listener);

    /**
     * taskId comes before userId here, the reverse of queryTaskCard, where userId leads.
     */
    void queryTaskById(String taskId, String userId, OnQueryTaskById listener);

    void queryTaskCard(String userId, String transAccid, QueryTaskCard listener);

    /**
     * confirmFinTask, transFinTask and unTransFinTask each take one id String and answer with a
     * ResultBean.
     */
    void confirmFinTask(String id, ConfirmFinTask listener);

    void transFinTask(String id, TransFinTask listener);

    void unTransFinTask(String id, UnTransFinTask listener);
}
