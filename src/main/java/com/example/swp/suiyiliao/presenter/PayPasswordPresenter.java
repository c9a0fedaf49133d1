/*
 * Posts payment-password checks, payment-password changes and phone changes to the mine model
 * through one kind of reply handler. reply builds that handler for each call with its own failure
 * prefix, so the three requests differ only in endpoint and fields. On success every request
 * reaches payPasswordSuccess.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IPayPasswordView;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.Md5Utils;

public class PayPasswordPresenter extends BasePresenter<IPayPasswordView> {
    private MineModelImpl mModel = new MineModelImpl();

    /**
     * A fresh handler per request keeps each failure text, but the success callback alone does not
     * say which request succeeded.
     */
    private IMineModel.OnMineReply<ResultBean> reply(final String failText) {
        return new IMineModel.OnMineReply<ResultBean>() {
            @Override
            public void onMineReplySuccess(ResultBean bean) {
                mMvpView.payPasswordSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure(failText + e.toString());
            }
        };
    }

    //验证支付密码
    public void checkPayPwd() {
        mModel.post(Constant.CHECK_PAY_PWD, ResultBean.class, reply("验证支付密码失败"),
                "userId", mMvpView.getUserId_2(), "payPwd", mMvpView.getPayPwd());
    }

    //设置或修改支付密码
    public void setPayPwd() {
        // oldPayPwd is sent as well, so the same call covers both setting and changing.
        mModel.post(Constant.SET_PAY_PWD, ResultBean.class, reply("设置支付密码失败"),
                "userId", mMvpView.getUserId_2(), "payPwd", mMvpView.getPayPwd(), "oldPayPwd", mMvpView.getOldPayPwd());
    }

    //更换手机号
    public void modifyPhone() {
        // Only the login password is hashed with Md5Utils before sending; the payment passwords
        // above are sent as the view returns them.
        mModel.post(Constant.MODIFY_PHONE, ResultBean.class, reply("更换手机号失败"),
                "userId", mMvpView.getUserId_2(), "phone", mMvpView.getPhone(), "password", Md5Utils.md5(mMvpView.getPassword()));
    }
}
