/*
 * Relays order requests from an order view to an order model and sends each reply back to the
 * view. Each public method reads its arguments from the attached view when it is called. It passes
 * them, together with an anonymous callback, to the single OrderModelImpl. The callback hands the
 * result bean to the matching view success method, or sends a prefixed error text to onFailure. No
 * request state is kept between calls, so the methods can run in any order, but every method and
 * callback uses mMvpView, so a view must be attached first.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IOrderModel;
import com.example.swp.suiyiliao.imodel.Impl.OrderModelImpl;
import com.example.swp.suiyiliao.iviews.IOrderView;

/**
 * Typed on IOrderView through BasePresenter, which supplies the mMvpView field that every method
 * reads from and reports to.
 */
public class OrderPresenter extends BasePresenter<IOrderView> {
    private Handler mHandler;

    private Context context;

    //实例化持久层Model
    private OrderModelImpl orderModel = new OrderModelImpl();

    public OrderPresenter(Context context) {
        this.context = context;
        // A Handler built with no argument binds to the Looper of the current thread and throws if
        // that thread has none, so create the presenter on a thread with a Looper, such as the
        // main thread.
        mHandler = new Handler();
    }

    /**
     * 查询个人用户订单
     */
    public void personalUserOrder() {
        // User id, pay status, index and number are read from the view now, not when the reply
        // arrives, so a later change in the view affects only the next request.
        orderModel.personalUserOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(), new IOrderModel.OnPersonalUserOrder() {
            @Override
            public void onPersonalUserOrderSuccess(PersonalUserOrderBean result) {
                mMvpView.personalUserOrderSuccess(result);
            }

            @Override
            public void onPersonalUserOrderFailed(Exception e) {
                // The failure text is a fixed prefix followed by e.toString(), which gives the
                // exception class name and its message; the view gets no exception object of its
                // own.
                mMvpView.onFailure("查询用户我的订单失败" + e.toString());
            }
        });
    }

    /**
     * 查询翻译官-我的订单
     */
    public void translatorOrder() {
        // Takes the same four view values as personalUserOrder, but asks the translator order
        // query and returns a TranslatorOrderBean to translatorOrderSuccess.
        orderModel.translatorOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(), new IOrderModel.OnTranslatorOrder() {
            @Override
            public void onTranslatorOrderSuccess(TranslatorOrderBean result) {
                mMvpView.translatorOrderSuccess(result);
            }

            @Override
            public void onTranslatorOrderFailed(Exception e) {
                mMvpView.onFailure("查询我的订单失败" + e.toString());
            }
        });
    }

    /**
     * 查询企业用户我的订单
     */
    public void enterpriseUserOrder() {
        // Same four view values again; only the model call and the result type,
        // EnterpriseUserOrderBean, differ.
        orderModel.enterpriseUserOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(), new IOrderModel.OnEnterpriseUserOrder() {
            @Override
            public void onEnterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {
                mMvpView.enterpriseUserOrderSuccess(result);
            }

            @Override
            public void onEnterpriseUserOrderFailed(Exception e) {
                mMvpView.onFailure("查询我的订单失败" + e.toString());
            }
        });
    }

    /**
     * 查询企业翻译官-我的订单
     */
    public void enterpriserTranslatorOrder() {
        // Same four values; the reply goes to the view method spelled
        // enterPriseTranslatorOrderSuccess.
        orderModel.enterpriseTranslatorOrder(mMvpView.getUserId_2(), mMvpView.getPayStatus(), mMvpView.getIndex(), mMvpView.getNumber(), new IOrderModel.OnEnterpriseTranslatorOrder() {
            @Override
            public void onEnterpriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {
                mMvpView.enterPriseTranslatorOrderSuccess(result);
            }

            @Override
            public void onEnterpriseTranslatorOrderFailed(Exception e) {
                mMvpView.onFailure("查询我的订单失败" + e.toString());
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder() {
        // Sends only the order id; the presenter does nothing beyond passing the DeleteOrderBean
        // to the view, so any list refresh is up to deleteOrderSuccess.
        orderModel.deleteOrder(mMvpView.getOrderId(), new IOrderModel.OnDeleteOrder() {
            @Override
            public void onDeleteOrderSuccess(DeleteOrderBean result) {
                mMvpView.deleteOrderSuccess(result);
            }

            @Override
            public void onDeleteOrderFailed(Exception e) {
                mMvpView.onFailure("删除订单失败" + e.toString());
            }
        });
    }

    /**
     * 用户评价
     */
    public void userEvaluation() {
        // Other id, content, star, order id and task tid are passed by position, so their order
        // here must match the model's parameter list.
        orderModel.userEvaluation(mMvpView.getOtherId(), mMvpView.getContent(), mMvpView.getStar(), mMvpView.getOrderId(), mMvpView.getTaskTid(), new IOrderModel.OnUserEvaluation() {
            @Override
            public void onUserEvaluationSuccess(UserEvaluationBean result) {
                mMvpView.userEvaluationSuccess(result);
            }

            @Override
            public void onUserEvaluationFailed(Exception e) {
                mMvpView.onFailure("用户评价失败" + e.toString());
            }
        });
    }

    /**
     * 查询是否有未完成订单
     */
    public void noFinishOrder() {
        // Needs only the user id; the NoFinishOrderBean is passed on unchanged, so the view
        // decides whether an unfinished order exists.
        orderModel.noFinishOrder(mMvpView.getUserId_2(), new IOrderModel.OnNoFinishOrder() {
            @Override
            public void onNoFinishOrderSuccess(NoFinishOrderBean result) {
                mMvpView.noFinishOrderSuccess(result);
            }

            @Override
            public void onNoFinishOrderFailed(Exception e) {
                mMvpView.onFailure("查询是否有未完成订单失败" + e.toString());
            }
        });
    }

    /**
     * 查看订单
     */
    public void orderIdInfo() {
        // Reads the same order id getter as deleteOrder, so the view must hold the id of the order
        // to show before this call.
        orderModel.orderIdInfo(mMvpView.getOrderId(), new IOrderModel.OnOrderIdInfo() {
            @Override
            public void onOrderIdInfoSuccess(OrderDetailBean result) {
                mMvpView.orderIdInfoSuccess(result);
            }

            @Override
            public void onOrderIdInfoFailed(Exception e) {
                mMvpView.onFailure("查看订单失败" + e.toString());
            }
        });
    }

    /**
     * 查看任务详情
     */
    public void taskIdInfo() {
        // Uses getTaskIder, which is a separate getter from the task tid used in userEvaluation.
        orderModel.taskIdInfo(mMvpView.getTaskIder(), new IOrderModel.OnTaskIdInfo() {
            @Override
            public void onTaskIdInfoSuccess(TaskDetailBean result) {
                mMvpView.taskIdInfoSuccess(result);
            }

            @Override
            public void onTaskIdInfoFailed(Exception e) {
                // The prefix is the same as in orderIdInfo, so the onFailure text alone does not
                // show which of the two requests failed.
                mMvpView.onFailure("查看订单失败" + e.toString());
            }
        });
    }
}
