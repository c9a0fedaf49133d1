/*
 * Declares order calls: unfinished orders, four paged order lists split by user and translator
 * roles for personal and enterprise accounts, detail lookups by order or task id, an evaluation
 * and a deletion. Each call returns nothing and answers through a listener. Each listener has one
 * success method taking a typed bean and one failure method taking the exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;

public interface IOrderModel {
    interface OnNoFinishOrder {
        void onNoFinishOrderSuccess(NoFinishOrderBean bean);

        void onNoFinishOrderFailed(Exception e);
    }

    /**
     * Deletion answers with its own DeleteOrderBean rather than a shared result type.
     */
    interface OnDeleteOrder {
        void onDeleteOrderSuccess(DeleteOrderBean bean);

        void onDeleteOrderFailed(Exception e);
    }

    /**
     * orderIdInfo and taskIdInfo both take a single id String, so passing a task id where an order
     * id is expected still compiles. They answer with OrderDetailBean and TaskDetailBean.
     */
    interface OnOrderIdInfo {
        void onOrderIdInfoSuccess(OrderDetailBean bean);

        void onOrderIdInfoFailed(Exception e);
    }

    interface OnTaskIdInfo {
        void onTaskIdInfoSuccess(TaskDetailBean bean);

        void onTaskIdInfoFailed(Exception e);
    }

    /**
     * Evaluation results come back as a UserEvaluationBean through this listener.
     */
    interface OnUserEvaluation {
        void onUserEvaluationSuccess(UserEvaluationBean bean);

        void onUserEvaluationFailed(Exception e);
    }

    /**
     * Each of these four listeners pairs with the order query of the matching name and receives a
     * different bean type.
     */
    interface OnPersonalUserOrder {
        void onPersonalUserOrderSuccess(PersonalUserOrderBean bean);

        void onPersonalUserOrderFailed(Exception e);
    }

    interface OnTranslatorOrder {
        void onTranslatorOrderSuccess(TranslatorOrderBean bean);

        void onTranslatorOrderFailed(Exception e);
    }

    interface OnEnterpriseUserOrder {
        void onEnterpriseUserOrderSuccess(EnterpriseUserOrderBean bean);

        void onEnterpriseUserOrderFailed(Exception e);
    }

    interface OnEnterpriseTranslatorOrder {
        void onEnterpriseTranslatorOrderSuccess(EnterpriseTranslatorBean bean);

        void onEnterpriseTranslatorOrderFailed(Exception e);
    }

    /**
     * Takes only userId, with no payStatus or paging arguments.
     */
    void noFinishOrder(String userId, OnNoFinishOrder listener);

    /**
     * The four paged order queries take userId, payStatus, index and number, in that order. All
     * are Strings, so a swapped index and number still compile.
     */
    void personalUserOrder(String userId, String payStatus, String index, String number, OnPersonalUserOrder listener);

    void translatorOrder(String userId, String payStatus, String index, String number, OnTranslatorOrder listener);

    void enterpriseUserOrder(String userId, String payStatus, String index, String number, OnEnterpriseUserOrder listener);

    void enterpriseTranslatorOrder(String userId, String payStatus, String index, String number, OnEnterpriseTranslatorOrder listener);

    void orderIdInfo(String id, OnOrderIdInfo listener);

    /**
     * The star is passed as a String, not a number.
     */
    void userEvaluation(String otherId, String content, String star, String orderId, String taskTid, OnUserEvaluation listener);

    void taskIdInfo(String id, OnTaskIdInfo listener);

    void deleteOrder(String id, OnDeleteOrder listener);
}
