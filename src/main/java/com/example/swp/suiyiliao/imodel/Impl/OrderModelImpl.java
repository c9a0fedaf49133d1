/*
 * Order requests to the server: lists for each kind of user, order and task detail, deletion and
 * evaluation. Each method posts a small form to its Constant address and parses the JSON reply
 * into its own bean through GenericsCallback with JsonGenericsSerializator. onError and onResponse
 * forward to the matching pair on the caller's listener. The four paged list calls share
 * orderList, which fills the common fields and leaves build() to the caller. The class holds no
 * fields, so each call stands alone.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.IOrderModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * 订单：各身份的订单列表、删除、评价、订单与任务详情
 */
public class OrderModelImpl implements IOrderModel {

    /**
     * 订单列表的分页请求，payStatus 为 -1 时查询全部
     */
    private PostFormBuilder orderList(String url, String userId, String payStatus, String index, String number) {
        // Returns the builder unbuilt so that each caller can build and execute it with its own
        // bean type. For example, (7, "-1", "0", "10") sends userId=7, payStatus=-1, BeginIndex=0,
        // Number=10; the paging keys are capitalised, unlike userId.
        return OkHttpUtils.post().url(url)
                .addParams("userId", userId)
                .addParams("payStatus", payStatus)
                .addParams("BeginIndex", index)
                .addParams("Number", number);
    }

    /**
     * Unfinished orders of one user: only userId is sent, with no paging, and the reply is a
     * NoFinishOrderBean.
     */
    @Override
    public void noFinishOrder(String userId, final OnNoFinishOrder listener) {
        OkHttpUtils.post().url(Constant.NO_FINISH_ORDER).addParams("userId", userId).build()
                .execute(new GenericsCallback<NoFinishOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures of the call arrive here, and the exception goes to the listener
                        // unchanged.
                        listener.onNoFinishOrderFailed(e);
                    }

                    @Override
                    public void onResponse(NoFinishOrderBean response, int id) {
                        listener.onNoFinishOrderSuccess(response);
                    }
                });
    }

    /**
     * Paged orders of a personal user, sent through orderList to PERSONAL_USER_ORDER and parsed as
     * a PersonalUserOrderBean.
     */
    @Override
    public void personalUserOrder(String userId, String payStatus, String index, String number, final OnPersonalUserOrder listener) {
        orderList(Constant.PERSONAL_USER_ORDER, userId, payStatus, index, number).build()
                .execute(new GenericsCallback<PersonalUserOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onPersonalUserOrderFailed(e);
                    }

                    @Override
                    public void onResponse(PersonalUserOrderBean response, int id) {
                        listener.onPersonalUserOrderSuccess(response);
                    }
                });
    }

    /**
     * The same paged form, sent to TRANSLATOR_ORDER and parsed as a TranslatorOrderBean. The four
     * list methods differ only in address, bean and listener.
     */
    @Override
    public void translatorOrder(String userId, String payStatus, String index, String number, final OnTranslatorOrder listener) {
        orderList(Constant.TRANSLATOR_ORDER, userId, payStatus, index, number).build()
                .execute(new GenericsCallback<TranslatorOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onTranslatorOrderFailed(e);
                    }

                    @Override
                    public void onResponse(TranslatorOrderBean response, int id) {
                        listener.onTranslatorOrderSuccess(response);
                    }
                });
    }

    /**
     * An enterprise user's paged orders, from ENTERPRISE_USER_ORDER, parsed as an
     * EnterpriseUserOrderBean.
     */
    @Override
    public void enterpriseUserOrder(String userId, String payStatus, String index, String number, final OnEnterpriseUserOrder listener) {
        orderList(Constant.ENTERPRISE_USER_ORDER, userId, payStatus, index, number).build()
                .execute(new GenericsCallback<EnterpriseUserOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onEnterpriseUserOrderFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseUserOrderBean response, int id) {
                        listener.onEnterpriseUserOrderSuccess(response);
                    }
                });
    }

    /**
     * An enterprise translator's paged orders; the bean here is EnterpriseTranslatorBean, whose
     * name has no Order in it.
     */
    @Override
    public void enterpriseTranslatorOrder(String userId, String payStatus, String index, String number, final OnEnterpriseTranslatorOrder listener) {
        orderList(Constant.ENTERPRISE_TRANSLATOR_ORDER, userId, payStatus, index, number).build()
                .execute(new GenericsCallback<EnterpriseTranslatorBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onEnterpriseTranslatorOrderFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseTranslatorBean response, int id) {
                        listener.onEnterpriseTranslatorOrderSuccess(response);
                    }
                });
    }

    /**
     * Detail of one order: the id goes out under the key oId, and the reply is an OrderDetailBean.
     */
    @Override
    public void orderIdInfo(String orderId, final OnOrderIdInfo listener) {
        OkHttpUtils.post().url(Constant.ORDER_ID_INFO).addParams("oId", orderId).build()
                .execute(new GenericsCallback<OrderDetailBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onOrderIdInfoFailed(e);
                    }

                    @Override
                    public void onResponse(OrderDetailBean response, int id) {
                        listener.onOrderIdInfoSuccess(response);
                    }
                });
    }

    /**
     * 评价：按订单号或任务号（另一个可为空）找到订单，otherId 为评价人
     */
    @Override
    public void userEvaluation(String otherId, String content, String star, String orderId, String taskTid, final OnUserEvaluation listener) {
        // otherId, content and star are always added as given; only the two ids below are
        // optional.
        PostFormBuilder builder = OkHttpUtils.post().url(Constant.USER_EVALUATION)
                .addParams("otherId", otherId)
                .addParams("content", content)
                .addParams("star", star);
        // Each id is added only when it is non-null. With orderId "12" and taskTid null the form
        // is otherId, content, star, orderId=12. With both null, neither id is sent and the
        // request still goes out.
        if (orderId != null) {
            builder.addParams("orderId", orderId);
        }
        if (taskTid != null) {
            builder.addParams("taskTid", taskTid);
        }
        // The reply is parsed as a UserEvaluationBean and forwarded as it is.
        builder.build().execute(new GenericsCallback<UserEvaluationBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onUserEvaluationFailed(e);
            }

            @Override
            public void onResponse(UserEvaluationBean response, int id) {
                listener.onUserEvaluationSuccess(response);
            }
        });
    }

    /**
     * Task detail by id, sent under the key tId and returned as a TaskDetailBean. It mirrors
     * orderIdInfo but uses a different key and address.
     */
    @Override
    public void taskIdInfo(String taskId, final OnTaskIdInfo listener) {
        OkHttpUtils.post().url(Constant.TASK_ID_INFO).addParams("tId", taskId).build()
                .execute(new GenericsCallback<TaskDetailBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onTaskIdInfoFailed(e);
                    }

                    @Override
                    public void onResponse(TaskDetailBean response, int id) {
                        listener.onTaskIdInfoSuccess(response);
                    }
                });
    }

    /**
     * Deletes an order by sending its id under oId, the same key orderIdInfo uses, to
     * DELETE_ORDER. The result arrives as a DeleteOrderBean.
     */
    @Override
    public void deleteOrder(String orderId, final OnDeleteOrder listener) {
        OkHttpUtils.post().url(Constant.DELETE_ORDER).addParams("oId", orderId).build()
                .execute(new GenericsCallback<DeleteOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onDeleteOrderFailed(e);
                    }

                    @Override
                    public void onResponse(DeleteOrderBean response, int id) {
                        listener.onDeleteOrderSuccess(response);
                    }
                });
    }
}
