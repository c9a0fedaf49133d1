/*
 * Takes an amount and a pay channel, asks the server for a prepayment through PayPresenter, then
 * hands the returned signing data to PayUtil for that channel. The presenter reads its request
 * fields back through the IPayView getters, so the amount, user id and channel are read at call
 * time. Results come back on two paths: the Alipay callback passes a status code to paid, and a
 * WeChat payment sets a flag on the PayUtil singleton that onResume checks. Both paths end in
 * paid, which closes the screen only on "9000".
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IPayView;
import com.example.swp.suiyiliao.presenter.PayPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.pay.PayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 充值: a recharge order from the server, paid through Alipay ("3"), WeChat ("4") or UnionPay ("5").
 */
public class RechargeActivity extends BaseAppCompatActivity implements IPayView {

    private EditText mEtPrice;
    private RadioGroup mRgPayType;
    private PayPresenter mPresenter;
    private IWXAPI mWXApi;
    /**
     * Read once from preferences in initData; empty when no user id is stored.
     */
    private String mUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtPrice = (EditText) findViewById(R.id.et_price);
        mRgPayType = (RadioGroup) findViewById(R.id.rg_pay_type);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.recharge));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
        // Clears the shared WeChat flag before any payment starts here, so a flag left set by
        // another screen is not reported as this screen's success in onResume.
        PayUtil.getInstance().setWxPaySure(false);
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty amount first, then WeChat chosen without the
                // WeChat app. Only when both pass is the HUD shown and the prepayment requested.
                // Only emptiness of the trimmed amount is checked.
                if (TextUtils.isEmpty(getPrice())) {
                    ToastUtils.showShort(RechargeActivity.this, getString(R.string.recharge_amount_hint));
                } else if (getRechargeType().equals("4") && !PayUtil.isWXAppInstalled(mWXApi)) {
                    ToastUtils.showShort(RechargeActivity.this, getString(R.string.not_install_wechat));
                } else {
                    SVProgressHUD.showWithStatus(RechargeActivity.this, getString(R.string.app_paying_please_later));
                    mPresenter.prePayment();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WeChat reports a payment through PayUtil's flag.
        if (PayUtil.getInstance().getWxPaySure()) {
            // Reset before paid so that a later resume does not report the same payment twice.
            PayUtil.getInstance().setWxPaySure(false);
            paid("9000");
        }
    }

    /**
     * Maps a status code to a toast. "9000" shows the success text and closes the screen. "6001"
     * and "8000" show their own texts and keep it open. Anything else, null included, gets the
     * failure text.
     */
    private void paid(String code) {
        if (TextUtils.equals(code, "9000")) {
            ToastUtils.showShort(this, getString(R.string.app_pay_success));
            finish();
        } else if (TextUtils.equals(code, "6001")) {
            ToastUtils.showShort(this, getString(R.string.app_pay_cancel));
        } else if (TextUtils.equals(code, "8000")) {
            ToastUtils.showShort(this, getString(R.string.app_pay_confirmation));
        } else {
            ToastUtils.showShort(this, getString(R.string.app_pay_fail));
        }
    }

    @Override
    public void prePaymentSuccess(PrePaymentBean result) {
        SVProgressHUD.dismiss(this);
        // A non-zero code stops here with the server's text; the HUD was dismissed above in both
        // cases.
        if (result.getCode() != 0) {
            ToastUtils.showShort(this, result.getText());
            return;
        }
        PrePaymentBean.DataBean data = result.getData();
        // The channel is read again when the response arrives, so it follows whichever button is
        // checked at that moment. getRechargeType returns only "3", "4" or "5", so the default
        // branch is UnionPay.
        switch (getRechargeType()) {
            case "3":
                PayUtil.onPayAlipay(this, data.getSign(), new PayUtil.AplipayCallback() {
                    @Override
                    public void payAplipayCode(String code) {
                        paid(code);
                    }
                });
                break;
            case "4":
                // No callback here; the outcome arrives later through the PayUtil flag checked in
                // onResume.
                PayUtil.onPayWeChat(mWXApi, data.getTimestamp(), data.getSign(), data.getNoncestr(), data.getPrepay_id());
                break;
            default:
                PayUtil.onPayUnion(this, data.getTn());
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getPrice() {
        return mEtPrice.getText().toString().trim();
    }

    @Override
    public String getRechargeType() {
        int checked = mRgPayType.getCheckedRadioButtonId();
        // Maps the checked button to a channel code. No button checked (id -1) or any other id
        // gives "3". Example: rb_union checked gives "5".
        return checked == R.id.rb_wechat ? "4" : checked == R.id.rb_union ? "5" : "3";
    }

    /**
     * Fixed values for a plain recharge: an empty order id, an empty getIsWhich and a getNoCredit
     * of "0".
     */
    @Override
    public String getIsWhich() {
        return "";
    }

    @Override
    public String getOrderId() {
        return "";
    }

    @Override
    public String getNoCredit() {
        return "0";
    }

    @Override
    public String getMarkRedBag() {
        // Same value RedPacketActivity returns, with an amount of "0", from its no-red-packet
        // button.
        return BaseConstants.RED_PACKET;
    }

    @Override
    public String getYxToken() {
        return SharedPreferencesHelper.getPrefString(this, "yx_token", "");
    }

    /**
     * The per-channel result callbacks are left empty because this screen pays only through
     * prePaymentSuccess.
     */
    @Override
    public void weChatPaymentSuccess(WeChatPaymentBean bean) {
    }

    @Override
    public void alipayPaymentSuccess(AlipayPaymentBean bean) {
    }

    @Override
    public void unionPaymentSuccess(UnionPaymentBean bean) {
    }

    @Override
    public void walletPaymentSuccess(ResultBean bean) {
    }

    @Override
    public void qyPaymentSuccess(ResultBean bean) {
    }

    @Override
    public void onFailure(String message) {
        // Dismisses the HUD shown by the recharge tap before showing the network notice.
        SVProgressHUD.dismiss(this);
        NetWorkLinstener.noWorkOrlangTime(this);
    }
}
