/*
 * View contract shared by the payment-password check, the payment-password setting and the phone
 * change; all three report through payPasswordSuccess.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 支付密码的验证与设置，以及更换手机号
 */
public interface IPayPasswordView extends MvpView {
    String getUserId_2();

    String getPayPwd();

    String getOldPayPwd();

    String getPhone();

    String getPassword();

    void payPasswordSuccess(ResultBean bean);
}
