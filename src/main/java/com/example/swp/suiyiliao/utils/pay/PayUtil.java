/*
 * Starts payments with the Alipay, WeChat and UnionPay SDKs and announces a successful payment to
 * the rest of the app with a local broadcast. The singleton only carries the wxPaySure flag, which
 * brings the WeChat result back, since that result arrives outside this class.
 */
package com.example.swp.suiyiliao.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

/**
 * 把支付交给支付宝、微信、银联的SDK；微信的结果由 wxPaySure 带回
 */
public class PayUtil {

    private static final String PAY_SUCCESS_ACTION = "com.syl.payment.pay.success.order";
    private static PayUtil instance;
    /**
     * Shared through the single instance, it keeps its last set value until it is set again.
     */
    private boolean wxPaySure;

    public static synchronized PayUtil getInstance() {
        if (instance == null) {
            instance = new PayUtil();
        }
        return instance;
    }

    public boolean getWxPaySure() {
        return wxPaySure;
    }

    public void setWxPaySure(boolean wxPaySure) {
        this.wxPaySure = wxPaySure;
    }

    public static boolean isWXAppInstalled(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    public static void onPayWeChat(IWXAPI api, String timestamp, String sign, String noncestr, String prepayId) {
        PayReq req = new PayReq();
        req.prepayId = prepayId;
        // A fixed value the WeChat pay request takes as it stands. The other fields come from the
        // caller's signed order.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /**
     * 支付宝支付，结果码交给 callback：9000 成功，6001 取消，8000 确认中
     */
    public static void onPayAlipay(Activity activity, String sign, AplipayCallback callback) {
        // pay waits for the Alipay flow to finish and then returns its result text.
        String code = new PayTask(activity).pay(sign);
        // Only the text "9000" triggers the success broadcast. The callback receives the text in
        // every case, so it also sees cancels and pending results.
        if (TextUtils.equals(code, "9000")) {
            paySuccess(activity);
        }
        callback.payAplipayCode(code);
    }

    /**
     * 银联支付，结果由支付控件返回到 onActivityResult
     */
    public static void onPayUnion(Activity activity, String tn) {
        // A false return means the payment control could not start, and a toast says that it is
        // not installed.
        if (!UPPayAssistEx.startPay(activity, tn)) {
            ToastUtils.showShort(activity, "未安装银联支付控件");
        }
    }

    /**
     * 通知订单、任务列表刷新
     */
    public static void paySuccess(Context context) {
        // A local broadcast reaches only receivers registered in this app's own process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PAY_SUCCESS_ACTION));
    }

    public interface AplipayCallback {
        void payAplipayCode(String code);
    }
}
