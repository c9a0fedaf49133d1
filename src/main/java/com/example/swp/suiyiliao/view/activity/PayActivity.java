/*
 * Shows the amount due for an order, lets the user pick a payment method and runs the chosen
 * payment, then either closes itself or asks for an evaluation first. start() packs the order into
 * intent extras, and every later step reads them back by key; initData sets up the presenters, the
 * filtered method list and the confirm footer. The confirm button sends the first selected method
 * to payWay, which either calls a PayPresenter request or opens a password screen whose result,
 * via onActivityResult, starts the wallet request. Presenter callbacks hand server data to PayUtil
 * for the Alipay, WeChat or UnionPay flows, or report success directly, and every outcome ends in
 * payResult. On success a translation order (order_which "2") loads evaluation tags and shows a
 * rating popup before finishing; other orders finish at once.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AssessAdapter;
import com.example.swp.suiyiliao.adapter.PayAdapter;
import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PayBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyListView;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.iviews.IPayView;
import com.example.swp.suiyiliao.iviews.ITranslationOrderView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.presenter.PayPresenter;
import com.example.swp.suiyiliao.presenter.TranslationOrderPresenter;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.pay.PayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择支付方式
 */

public class PayActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, IPayView, PayUtil.AplipayCallback, ICommonView, IOrderView, ITranslationOrderView {

    //支付方式适配器
    private PayAdapter mAdapter;
    //每刷列表展示的数据
    private List<PayBean> payWay;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Holds one row per entry of payWay plus the confirm footer added in initData, so list
     * positions below the footer map directly onto payWay indexes.
     */
    @Bind(R.id.lv_payment)
    MyListView lvPayment;
    //呈现和处理的一些想关参数
    private String yxToken;
    /**
     * Star rating chosen in the evaluation popup; it is set to 5 when the popup opens and returned
     * as text by getStar.
     */
    private int currentStar;
    private String parentId;
    private String userId;
    private String userType;
    /**
     * Red-packet mark. It starts as BaseConstants.RED_PACKET and is replaced by whatever
     * RedPacketActivity returns. It is sent back to that screen and to the presenters through
     * getMarkRedBag.
     */
    private String mRedPackets;

    /**
     * Each presenter is created and attached to this activity in initData, and reports back
     * through the matching interface methods below.
     */
    private PayPresenter mPresenter;
    private CommonPresenter mCommonPresenter;
    private OrderPresenter mOrderPresenter;
    private TranslationOrderPresenter mTranslationOrderPresenter;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int PAY_RESULT_SUCCESS = 102;
    private static final int PASSWORD_SET_SUCCESS = 103;
    private static final int USER_RED_PACKET = 101;


    /**
     * 微信支付
     */
    private IWXAPI wxApi;

    /**
     * Null until the first evaluation popup is built in showPjPopupWindow; closePopupWindow checks
     * for that.
     */
    private PopupWindow popWindow;
    /**
     * Selected evaluation tag names joined by commas; rebuilt on each submit and supplied by
     * getContent.
     */
    private StringBuilder evaluateContent;

    @Bind(R.id.tv_translation_type)
    TextView mTvTranslationType;
    @Bind(R.id.tv_translation_price)
    TextView mTvTranslationPrice;
    @Bind(R.id.tv_translation_time)
    TextView mTvTranslationTime;
    /**
     * Shown only when the red_packet extra is "1"; its clicks reach onViewClicked through the view
     * binder.
     */
    @Bind(R.id.rlt_packet)
    RelativeLayout rltPacket;
    /**
     * Hidden unless the translation-order query reports a translation order.
     */
    @Bind(R.id.llt_pay_info)
    LinearLayout mLltPayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through PayActivity$$ViewBinder and wires the red-packet click.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.card_payment_order);
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left button closes the screen without paying.
                finish();
            }
        });
    }

    /**
     * Callers must pass non-null order_which, red_packet and order_pay, since later steps call
     * equals on them. cost_discount must be "1" or parse as a double. order_pay is stored under
     * the key order_pwd, where "1" makes wallet payment ask for a password. order_which "2" marks
     * a translation order, and "3" also closes SendTaskActivity on success.
     */
    public static void start(Context context, String which, String price, String cost_order_price, String cost_discount, String order_id, String order_pay, String redPacket, String transUserId) {
        Intent intent = new Intent();
        intent.putExtra("order_which", which);
        intent.putExtra("order_price", price);
        intent.putExtra("cost_order_price", cost_order_price);
        intent.putExtra("cost_discount", cost_discount);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_pwd", order_pay);
        intent.putExtra("red_packet", redPacket);
        intent.putExtra("trans_user_id", transUserId);
        intent.setClass(context, PayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        mOrderPresenter = new OrderPresenter(this);
        mOrderPresenter.attachView(this);
        mTranslationOrderPresenter = new TranslationOrderPresenter(this);
        mTranslationOrderPresenter.attachView(this);
        // Preference values default to an empty string when absent, so the later equals calls on
        // userType see a non-null value.
        parentId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "parentId", "");
        userType = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userType", "");//用户类型
        yxToken = SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_token", "");
        userId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mRedPackets = BaseConstants.RED_PACKET;
        // Clears any WeChat success flag left from an earlier payment, so onResume does not report
        // it for this order.
        PayUtil.getInstance().setWxPaySure(false);
        // The same app id creates and registers the API object. This instance is later used for
        // the installed check and the WeChat payment call.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //初始化支付方式
        payWay = new ArrayList<>();
        // Copies the shared method list, so initHide can remove entries without changing
        // BaseConstants.pay.
        payWay.addAll(BaseConstants.pay);
        //隐藏列表
        initHide();
        //初始化展示的view
        View view = LayoutInflater.from(this).inflate(R.layout.item_footer_sure, null);
        // The footer is added before setAdapter, and its confirm button is wired in initView.
        lvPayment.addFooterView(view);
        initView(view);
        mAdapter = new PayAdapter(this, payWay, R.layout.item_pay);
        // Pre-selects position 0, the first method left after filtering. The selection lives in
        // the adapter's static map, which paySuccess and onItemClick also use.
        PayAdapter.getIsSelected().put(0, true);
        lvPayment.setOnItemClickListener(this);
        lvPayment.setAdapter(mAdapter);
        // Only translation orders query the order info that TranslationOrderViewSuccess uses to
        // fill the translation panel.
        if (getIntent().getStringExtra("order_which").equals("2")) {
            mTranslationOrderPresenter.translationOrder();
        }
        setData();
    }

    /**
     * 初始化并显示传参
     */
    private void setData() {
        tvMoney.setText(getIntent().getStringExtra("order_price") + getString(R.string.money));
        tvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
        // A discount of "1" means full price and hides the label. Otherwise the factor is scaled
        // to a whole number, e.g. "0.5" gives 50 followed by the R.string.act text; any fraction
        // is truncated by the int cast.
        if (TextUtils.equals(getIntent().getStringExtra("cost_discount"), "1")) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText(((int) (Double.valueOf(getIntent().getStringExtra("cost_discount")) * 100)) + getString(R.string.act));
        }
    }

    /**
     * 隐藏toggle
     */
    private void initHide() {
        //parentId为0或userType为3时不提供企业支付
        if (TextUtils.equals(parentId, "0") || userType.equals("3")) {
            Iterator<PayBean> stuIter = payWay.iterator();
            while (stuIter.hasNext()) {
                PayBean way = stuIter.next();
                if (way.getPayId() == 1) {
                    stuIter.remove();
                }
            }
        }
        // The red-packet row appears only when the extra is exactly "1".
        if (getIntent().getStringExtra("red_packet").equals("1")) {
            rltPacket.setVisibility(View.VISIBLE);
        } else {
            rltPacket.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化确定btnView控件
     */
    private void initView(View view) {
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccess();
            }
        });
    }

    /**
     * 处理支付方式
     */
    private void paySuccess() {
        // Scans payWay in order and pays with the first index marked selected in the adapter's
        // map; if none is marked, the tap does nothing.
        for (int i = 0; i < payWay.size(); i++) {
            if (PayAdapter.getIsSelected().get(i)) {
                payWay(payWay.get(i).getPayId());
                break;
            }
        }
    }

    /**
     * 根据传递过来的支付方式id，分别做相应的处理
     */
    private void payWay(int payId) {
        // The branches that send a request show the progress HUD first, and the matching presenter
        // callback or onFailure dismisses it. The password screens and a missing WeChat app skip
        // it, and unknown payIds do nothing.
        switch (payId) {
            case 2://余额支付
                // With order_pwd "1", wallet payment needs the pay password. If isSetPayPwd is
                // "0", SetPasswordActivity opens first; otherwise PwdBoxActivity asks for the
                // password. Either screen returning RESULT_OK starts walletPayment in
                // onActivityResult.
                if (getIntent().getStringExtra("order_pwd").equals("1")) {
                    if (SharedPreferencesHelper.getPrefString(PayActivity.this, "isSetPayPwd", "").equals("0")) {
                        //未设置支付密码
                        Intent intent = new Intent(PayActivity.this, SetPasswordActivity.class);
                        intent.putExtra("havePayPwd", 5);
                        startActivityForResult(intent, PASSWORD_SET_SUCCESS);
                    } else {
                        Intent intent = new Intent(PayActivity.this, PwdBoxActivity.class);
                        intent.putExtra("fromSign", 2);
                        startActivityForResult(intent, PAY_RESULT_SUCCESS);
                    }
                } else {
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                    mPresenter.walletPayment();
                }
                break;
            case 1://企业支付
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                mPresenter.qyPayment();
                break;
            case 3://支付宝支付
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                mPresenter.alipayPayment();
                break;
            case 4://微信支付
                // Checks for the WeChat app before sending the request, so the server call is
                // skipped when WeChat cannot take the payment.
                if (PayUtil.isWXAppInstalled(wxApi)) {
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                    mPresenter.weChatPayment();
                } else {
                    ToastUtils.showShort(this, getString(R.string.not_install_wechat));
                }
                break;
            case 5://银联支付
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                mPresenter.unionPayment();
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.rlt_packet)
    public void onViewClicked(View view) {
        // RedPacketActivity gets order_istrans "0" for translation orders and "1" otherwise, plus
        // the payable amount before any packet and the current mark. Its choice returns under
        // USER_RED_PACKET.
        switch (view.getId()) {
            case R.id.rlt_packet:
                Intent intent = new Intent(this, RedPacketActivity.class);
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    intent.putExtra("order_istrans", "0");
                } else {
                    intent.putExtra("order_istrans", "1");
                }
                intent.putExtra("order_price_actual", getIntent().getStringExtra("cost_order_price"));
                intent.putExtra("mark_red_bag", mRedPackets);
                startActivityForResult(intent, USER_RED_PACKET);
                break;
        }
    }

    /**
     * 单击那种支付方式的事件处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After PayAdapter.initDate, the tapped position is marked in the same static map that
        // paySuccess reads, and the list is redrawn to show it.
        PayAdapter.initDate();
        PayAdapter.getIsSelected().put(position, true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The presenters pull these values while building their requests: the logged-in user id, plus
     * the translator id and order id taken from the intent.
     */
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getOtherId() {
        return getIntent().getStringExtra("trans_user_id");
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("order_id");
    }

    @Override
    public void TranslationOrderViewSuccess(QueryOrderInfoBean result) {
        // The panel is shown only for code 0 with isTransOrder 1, filled with the level name,
        // per-minute price and time used. Any other code shows the server text instead.
        if (result.getCode() == 0) {
            if (result.getData().getIsTransOrder() == 1) {
                mLltPayInfo.setVisibility(View.VISIBLE);
                mTvTranslationType.setText(getString(R.string.app_translation_type) + result.getData().getLevelName());
                mTvTranslationPrice.setText(getString(R.string.app_translation_price) + result.getData().getPrice() + getString(R.string.app_money_per_minute));
                mTvTranslationTime.setText(getString(R.string.app_translation_time) + result.getData().getCostTime());
            } else {
                mLltPayInfo.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public String getMarkRedBag() {
        return mRedPackets;
    }

    @Override
    public String getYxToken() {
        return yxToken;
    }

    @Override
    public String getIsWhich() {
        return getIntent().getStringExtra("order_which");
    }

    @Override
    public String getPayStatus() {
        return null;
    }


    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getRechargeType() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getNoCredit() {
        return null;
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {

    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {

    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {

    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {

    }

    @Override
    public String getContent() {
        // Supplies the joined tag names built by the submit button in showPjPopupWindow.
        return evaluateContent.toString();
    }

    @Override
    public String getStar() {
        // Whole-star rating: 5 unless the user changed it in the popup.
        return String.valueOf(currentStar);
    }

    @Override
    public String getTaskTid() {
        return null;
    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {

    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    @Override
    public void prePaymentSuccess(PrePaymentBean result) {

    }

    @Override
    public void weChatPaymentSuccess(WeChatPaymentBean result) {
        // The HUD is dismissed whatever the code. On code 0 the signed fields go to PayUtil, and
        // this screen learns of success only through the flag that onResume checks.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            PayUtil.onPayWeChat(wxApi, result.getData().getTimestamp(), result.getData().getSign(), result.getData().getNoncestr(), result.getData().getPrepay_id());
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void alipayPaymentSuccess(AlipayPaymentBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            // Passing this as the callback routes Alipay's result code to payAplipayCode.
            PayUtil.onPayAlipay(this, result.getData().getSign(), this);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void unionPaymentSuccess(UnionPaymentBean result) {
        SVProgressHUD.dismiss(this);
        // The literal result text is checked before the code, so that message is shown even when
        // the code is 0. Otherwise code 0 hands the returned tn to PayUtil.onPayUnion.
        if (result.getData().getResult() != null && result.getData().getResult().equals("验证签名失败")) {
            ToastUtils.showShort(this, result.getData().getResult());
        } else if (result.getCode() == 0) {
            PayUtil.onPayUnion(this, result.getData().getTn());
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void qyPaymentSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            // Enterprise payment completes on the server, so code 0 goes straight to payResult(0)
            // with no third-party step.
            payResult(0);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void walletPaymentSuccess(ResultBean result) {
        // Wallet payment likewise finishes on the server; a nonzero code only shows the server
        // text and keeps the screen open.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            payResult(0);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the HUD and toast when the activity is already finishing. The raw message is only
        // logged, and the user sees a generic network error.
        if (!this.isFinishing()) {
            SVProgressHUD.dismiss(this);
            L.e(failedMessage);
            ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
        }
    }

    @Override
    public void payAplipayCode(String code) {
        // Maps Alipay codes onto payResult: "9000" to 0 (success), "6001" to -2 (cancel), "8000"
        // to -3 (awaiting confirmation), and anything else, including null, to -1.
        if (TextUtils.equals(code, "9000")) {
            payResult(0);
        } else if (TextUtils.equals(code, "6001")) {
            payResult(-2);
        } else if (TextUtils.equals(code, "8000")) {
            payResult(-3);
        } else {
            payResult(-1);
        }
    }

    @Override
    public String getType() {
        return "5";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 opens the evaluation popup with the returned tag list; otherwise an error HUD is
        // shown and the screen stays open.
        if (result.getCode() == 0) {
            showPjPopupWindow(result.getData().getDictsList());
        } else {
            SVProgressHUD.showErrorWithStatus(PayActivity.this, result.getText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();//在启动Activity的时候会调onResume方法
        // Clearing the flag before payResult makes the success fire once, even though onResume
        // runs again on later returns to this screen.
        if (PayUtil.getInstance().getWxPaySure()) {
            PayUtil.getInstance().setWxPaySure(false);
            payResult(0);
        }
    }

    /**
     * Every payment outcome ends here. Only code 0 leaves the screen: translation orders
     * (order_which "2") first fetch evaluation tags through CommonPresenter, and others finish at
     * once. -1, -2 and -3 only show a toast so the user can try again, and other codes do nothing.
     */
    private void payResult(int code) {
        switch (code) {
            case 0: // 支付成功
                ToastUtils.showShort(this, getString(R.string.app_pay_success));
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    mCommonPresenter.common();
                } else {
                    orderPaySuccess();
                }
                break;
            case -1: // 支付失败
                ToastUtils.showShort(this, getString(R.string.app_pay_fail));
                break;
            case -2: // 支付取消
                ToastUtils.showShort(this, getString(R.string.app_pay_cancel));
                break;
            case -3: // 支付后续结果确认
                ToastUtils.showShort(this, getString(R.string.app_pay_confirmation));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the red-packet, password or
        // payment screens changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case USER_RED_PACKET://选择红包
                    // A null mark leaves the payable text unchanged. "RED_PACKET" restores
                    // cost_order_price. Any other mark subtracts the packet amount from it and
                    // clamps at 0, e.g. 100 - 20 gives 80 and 50 - 60 gives 0.
                    mRedPackets = (String) data.getSerializableExtra("red_packets");
                    if (mRedPackets != null) {
                        if (mRedPackets.equals(BaseConstants.RED_PACKET)) {
                            tvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
                        } else {
                            String red_amount = (String) data.getSerializableExtra("red_amount");
                            Double price = Double.valueOf(getIntent().getStringExtra("cost_order_price")) - Double.valueOf(red_amount);
                            if (price < 0) {
                                tvAttention.setText("您还需支付0" + getString(R.string.money));
                            } else {
                                tvAttention.setText("您还需支付" + MathUtil.doubleTrans(price) + getString(R.string.money));
                            }

                        }
                    }
                    break;
                case PAY_RESULT_SUCCESS://确认支付
                // Both password paths end in the same wallet request, whether the password was
                // just set or just confirmed.
                case PASSWORD_SET_SUCCESS://设置密码成功
                    mPresenter.walletPayment();
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                    break;
                default:
                    // Other request codes carry a pay_result extra. "success", "fail" and
                    // "cancel", matched without regard to case, map to 0, -1 and -2; any other
                    // value is ignored.
                    if (data != null) {
                        String result = data.getExtras().getString("pay_result");
                        if (result != null) {
                            if (result.equalsIgnoreCase("success")) {
                                payResult(0);
                            } else if (result.equalsIgnoreCase("fail")) {
                                payResult(-1);
                            } else if (result.equalsIgnoreCase("cancel")) {
                                payResult(-2);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 评价popupwindow
     */
    private void showPjPopupWindow(List<CommonBean.DataBean.DictsListBean> dictsList) {
        // Builds a full-screen, focusable evaluation popup. Every way of closing it reaches the
        // dismiss listener, which restores the window alpha and calls orderPaySuccess.
        View dropView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.evaluate_popup_window, null);
        TextView title = (TextView) dropView.findViewById(R.id.av_textiview);
        title.setText(getString(R.string.popp_tishi));
        popWindow = new PopupWindow(dropView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 控制窗口背景的透明度
                setBackgroundAlpha(1f);
                orderPaySuccess();
            }
        });
        ImageView disPop = (ImageView) dropView.findViewById(R.id.Imgview_quxiaopingjia);
        disPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closePopupWindow dismisses the popup, so its dismiss listener also runs
                // orderPaySuccess.
                closePopupWindow();
                orderPaySuccess();

            }
        });
        final AssessAdapter assessAdapter = new AssessAdapter(this, dictsList, R.layout.item_pjpopa);
        NoScrollTouchGridView mGridView = (NoScrollTouchGridView) dropView.findViewById(R.id.Gview_pingjia);
        mGridView.setAdapter(assessAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a tag flips its selected flag on the shared bean list, which the submit
                // button reads.
                if (dictsList.get(i).getSelected()) {
                    dictsList.get(i).setSelected(false);
                } else {
                    dictsList.get(i).setSelected(true);
                }
                assessAdapter.notifyDataSetChanged();
            }
        });

        RatingBar ratingBar = (RatingBar) dropView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(
                new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating,
                                                boolean fromUser) {
                        // The cast drops any fraction, e.g. 3.5 stars becomes 3.
                        currentStar = (int) rating;
                    }
                });
        // Setting 5 also fires the listener, so currentStar is 5 before any touch.
        ratingBar.setRating(5);

        // A new builder for each popup, so getContent reflects only this popup's submit.
        evaluateContent = new StringBuilder();
        evaluateContent.delete(0, evaluateContent.length());
        Button pjSure = (Button) dropView.findViewById(R.id.submit_evaluate);
        pjSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新提交时不重复拼接上次的内容
                evaluateContent.delete(0, evaluateContent.length());
                // Prefixes each selected name with a comma, then drops the first character. For
                // example, selected A and C give ",A,C" and then "A,C"; with nothing selected the
                // builder stays empty.
                for (int i = 0; i < dictsList.size(); i++) {
                    if (dictsList.get(i).getSelected()) {
                        evaluateContent.append("," + dictsList.get(i).getName());
                    }
                }
                if (evaluateContent.length() > 0) {
                    evaluateContent = evaluateContent.deleteCharAt(0);
                }
                isEmptyAssess();
            }
        });
        // On API level N the popup is placed at explicit screen coordinates just below tvMoney;
        // other levels anchor it with showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            tvMoney.getLocationOnScreen(location);
            popWindow.showAtLocation(tvMoney, Gravity.NO_GRAVITY, 0, location[1] + tvMoney.getHeight());
        } else {
            popWindow.showAsDropDown(tvMoney);
        }
        // Dims the activity window behind the popup; the dismiss listener sets it back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 用户评价
     */
    private void isEmptyAssess() {
        // An empty tag list blocks submission with a toast. Otherwise the evaluation request is
        // sent, and its answer arrives in userEvaluationSuccess.
        if (TextUtils.isEmpty(evaluateContent)) {
            ToastUtils.showShort(this, "请选择评价内容!");
        } else {
            mOrderPresenter.userEvaluation();
        }
    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        // Closing the popup first runs its dismiss listener, which itself calls orderPaySuccess,
        // so the screen finishes whatever the result code. The server text is always shown.
        closePopupWindow();
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            orderPaySuccess();
        }
    }

    /**
     * 评价成功 或 关闭评价窗口
     */
    private void orderPaySuccess() {
        // Task orders (order_which "3") also close SendTaskActivity through AppManager before this
        // screen finishes.
        if (getIntent().getStringExtra("order_which").equals("3")) {
            AppManager.getAppManager().finishActivity(SendTaskActivity.class);
        }
        finish();
    }

    /**
     * 关闭评价窗口
     */
    private void closePopupWindow() {
        // popWindow stays null until the first popup is built, so both conditions are checked
        // before dismissing.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * 控制窗口背景的透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha below 1 dims this activity's window, and 1 restores full opacity.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
