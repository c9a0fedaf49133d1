/*
 * View contract of ten String accessors and nine callbacks; every callback takes a bean type no
 * other callback here uses, so the argument type alone identifies the reply.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：订单相关
 */
public interface IOrderView extends MvpView{
    String getUserId_2();
    /**
     * getIndex and getNumber are String-typed here too, matching the same-named accessors in the
     * other view contracts, so one implementer can satisfy them together.
     */
    String getIndex();
    String getNumber();
    void noFinishOrderSuccess(NoFinishOrderBean bean);
    void personalUserOrderSuccess(PersonalUserOrderBean bean);
    void enterpriseUserOrderSuccess(EnterpriseUserOrderBean bean);
    void translatorOrderSuccess(TranslatorOrderBean bean);
    void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean bean);
    void orderIdInfoSuccess(OrderDetailBean bean);
    void taskIdInfoSuccess(TaskDetailBean bean);
    String getOrderId();
    String getOtherId();
    void userEvaluationSuccess(UserEvaluationBean bean);
    /**
     * getStar returns String, so the interface itself sets no numeric range for the value.
     */
    String getStar();
    String getContent();
    void deleteOrderSuccess(DeleteOrderBean bean);
    String getPayStatus();
    String getTaskTid();
    String getTaskIder();
}
