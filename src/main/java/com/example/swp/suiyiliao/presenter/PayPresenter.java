/*
 * Places and settles orders through the mine model. The private generic pay posts the shared order
 * fields to the chosen payment endpoint and parses the reply into the given bean class.
 * Company-account and wallet payments return a ResultBean that paid checks before notifying. The
 * Alipay, WeChat and UnionPay replies go straight to the view. prePayment sends the amount and
 * recharge type instead of order fields.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IPayView;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.pay.PayUtil;

/**
 * 订单支付（企业账户、余额、支付宝、微信、银联）与充值下单
 */
public class PayPresenter extends BasePresenter<IPayView> {
    /**
     * Used by paid to send the payment-success notice.
     */
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public PayPresenter(Context context) {
        mContext = context;
    }

    /**
     * 支付订单：isWhich 为 1 时 orderId 是任务号；markRedBag 为 RED_PACKET 时不用红包
     */
    private <T> void pay(String url, Class<T> type, IMineModel.OnMineReply<T> listener) {
        // Every order payment sends the same five fields, read from the view at call time, as
        // alternating names and values.
        mModel.post(url, type, listener, "userId", mMvpView.getUserId_2(), "orderId", mMvpView.getOrderId(),
                "isWhich", mMvpView.getIsWhich(), "markRedBag", mMvpView.getMarkRedBag(), "yx_token", mMvpView.getYxToken());
    }

    /**
     * 企业账户支付
     */
    public void qyPayment() {
        pay(Constant.QY_PAYMENT, ResultBean.class, new IMineModel.OnMineReply<ResultBean>() {
            @Override
            public void onMineReplySuccess(ResultBean bean) {
                // paid runs before the view callback, so the refresh notice goes out first.
                paid(bean);
                mMvpView.qyPaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("企业账户支付失败" + e.toString());
            }
        });
    }

    /**
     * 余额支付
     */
    public void walletPayment() {
        pay(Constant.WALLET_PAYMENT, ResultBean.class, new IMineModel.OnMineReply<ResultBean>() {
            @Override
            public void onMineReplySuccess(ResultBean bean) {
                paid(bean);
                mMvpView.walletPaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("余额支付失败" + e.toString());
            }
        });
    }

    public void alipayPayment() {
        pay(Constant.ALIPAY_PAYMENT, AlipayPaymentBean.class, new IMineModel.OnMineReply<AlipayPaymentBean>() {
            @Override
            public void onMineReplySuccess(AlipayPaymentBean bean) {
                // No paid call here: the order data is handed to the view as it is.
                mMvpView.alipayPaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("支付宝下单失败" + e.toString());
            }
        });
    }

    public void weChatPayment() {
        pay(Constant.WE_CHAT_PAYMENT, WeChatPaymentBean.class, new IMineModel.OnMineReply<WeChatPaymentBean>() {
            @Override
            public void onMineReplySuccess(WeChatPaymentBean bean) {
                mMvpView.weChatPaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("微信下单失败" + e.toString());
            }
        });
    }

    public void unionPayment() {
        pay(Constant.UNION_PAYMENT, UnionPaymentBean.class, new IMineModel.OnMineReply<UnionPaymentBean>() {
            @Override
            public void onMineReplySuccess(UnionPaymentBean bean) {
                mMvpView.unionPaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("银联下单失败" + e.toString());
            }
        });
    }

    /**
     * 充值下单
     */
    public void prePayment() {
        // Sends price and rechargeType instead of the order fields, so it does not go through pay.
        mModel.post(Constant.PRE_PAYMENT, PrePaymentBean.class, new IMineModel.OnMineReply<PrePaymentBean>() {
            @Override
            public void onMineReplySuccess(PrePaymentBean bean) {
                mMvpView.prePaymentSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("充值下单失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "price", mMvpView.getPrice(), "rechargeType", mMvpView.getRechargeType());
    }

    /**
     * 支付成功后通知订单、任务列表刷新
     */
    private void paid(ResultBean bean) {
        // Only code 0 counts as success; any other code skips the notice, but the caller's view
        // callback still runs afterwards.
        if (bean.getCode() == 0) {
            PayUtil.paySuccess(mContext);
        }
    }
}
