/*
 * View contract of eight String accessors and six callbacks; walletPaymentSuccess and
 * qyPaymentSuccess both take ResultBean, the rest take distinct bean types.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：支付
 */
public interface IPayView extends MvpView{
    String getUserId_2();
    /**
     * getPrice returns String, so no numeric type or range is enforced by the interface.
     */
    String getPrice();
    String getIsWhich();
    String getOrderId();
    String getRechargeType();
    void weChatPaymentSuccess(WeChatPaymentBean bean);
    void alipayPaymentSuccess(AlipayPaymentBean bean);
    void unionPaymentSuccess(UnionPaymentBean bean);
    /**
     * Sharing ResultBean with qyPaymentSuccess, this reply is distinguished only by the method
     * called.
     */
    void walletPaymentSuccess(ResultBean bean);
    void qyPaymentSuccess(ResultBean bean);
    String getNoCredit();
    void prePaymentSuccess(PrePaymentBean bean);
    String getMarkRedBag();
    String getYxToken();
}
