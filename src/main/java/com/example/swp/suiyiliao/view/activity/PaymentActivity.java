/*
 * Shows an order's price, discount and optional translation details, lets the user pick one of
 * five payment methods, and hands the payment to PayPresenter. The chosen method is kept in mType
 * as a code from "1" to "5"; initData and the radio-group listener set it, and onClick reads it.
 * The activity is also the view for four presenters: it answers their getter calls from intent
 * extras, stored preferences and its own state, and receives their replies through the *Success
 * callbacks. Each successful payment ends in payResult(0), which either finishes the page or, for
 * order type "2", loads evaluation tags and opens a rating popup whose submit or dismissal closes
 * the page.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AssessAdapter;
import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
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

import java.util.List;

/**
 * 选择支付方式
 */
public class PaymentActivity extends BaseAppCompatActivity implements IPayView, ICommonView, IOrderView, ITranslationOrderView {

    @Bind(R.id.rb_we_chat)
    RadioButton mRbWeChat;
    @Bind(R.id.rb_unionPay)
    RadioButton mRbUnionPay;
    @Bind(R.id.rb_balance)
    RadioButton mRbBalance;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_discount)
    TextView mTvDiscount;
    @Bind(R.id.tv_translation_type)
    TextView mTvTranslationType;
    @Bind(R.id.llt_pay_info)
    LinearLayout mLltPayInfo;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;
    @Bind(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rlt_packet)
    RelativeLayout mRltPacket;
    @Bind(R.id.tv_translation_price)
    TextView mTvTranslationPrice;
    @Bind(R.id.tv_translation_time)
    TextView mTvTranslationTime;
    @Bind(R.id.rg_payment_type)
    RadioGroup mRgPaymentType;
    @Bind(R.id.rb_company)
    RadioButton mRbCompany;
    /**
     * Makes all five payment calls. The other three presenters load the evaluation tags, submit
     * the evaluation and fetch the translation order details.
     */
    private PayPresenter mPresenter;
    /**
     * Payment method code: "1" company, "2" balance, "3" Alipay, "4" WeChat, "5" UnionPay, taken
     * from the radio button ids in initListeners.
     */
    private String mType;
    /**
     * Read from preferences. A value other than "0" together with a user type other than "3" keeps
     * the company option available.
     */
    private String mParentId;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them and treats any
     * other code as a payment control result.
     */
    private static final int USER_RED_PACKET = 101;
    /**
     * WeChat API handle, created and registered in initData and passed to PayUtil.onPayWeChat.
     */
    private IWXAPI mWXApi;
    private String mYxToken;
    private String mUserId;
    /**
     * Comma-joined names of the selected evaluation tags. It is rebuilt on each submit and read
     * back by getContent.
     */
    private StringBuilder mEvaluateContent;
    /**
     * Star rating from the popup, truncated to int. It becomes 5 when the popup calls
     * setRating(5), before the user touches the bar.
     */
    private int mStar;
    private static final int PAY_RESULT_SUCCESS = 102;
    private static final int PASSWORD_SET_SUCCESS = 103;
    private CommonPresenter mCommonPresenter;
    private OrderPresenter mOrderPresenter;
    private TranslationOrderPresenter mTranslationOrderPresenter;
    private String mUserType;
    /**
     * Red packet marker passed to the payment calls through getMarkRedBag. It starts as
     * BaseConstants.RED_PACKET and is replaced by whatever RedPacketActivity returns.
     */
    private String mRedPacket;//RED_PACKET：未使用红包
    private PopupWindow mPopWindow;//评价弹窗


    /**
     * Every extra is stored as a string. The activity calls equals directly on order_which,
     * order_pwd and red_packet, and parses cost_discount as a double unless it is "1".
     */
    public static void start(Context context, String orderWhichOrder, String orderPrice, String costOrderPrice, String costDiscount, String orderId, String orderPwd, String redPacket, String orderTransUserId) {
        Intent intent = new Intent();
        intent.putExtra("order_which", orderWhichOrder);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("cost_order_price", costOrderPrice);
        intent.putExtra("cost_discount", costDiscount);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_pwd", orderPwd);
        intent.putExtra("red_packet", redPacket);
        intent.putExtra("trans_user_id", orderTransUserId);
        intent.setClass(context, PaymentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.card_payment_order);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Only the five payment buttons change mType. Any other checked id, such as -1 when the
        // group is cleared, leaves the previous code in place.
        mRgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_company:
                        mType = "1";
                        break;
                    case R.id.rb_balance:
                        mType = "2";
                        break;
                    case R.id.rb_alipay:
                        mType = "3";
                        break;
                    case R.id.rb_we_chat:
                        mType = "4";
                        break;
                    case R.id.rb_unionPay:
                        mType = "5";
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each presenter is created and attached to this activity, because they reply through the
        // view interfaces it implements.
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        mOrderPresenter = new OrderPresenter(this);
        mOrderPresenter.attachView(this);
        mTranslationOrderPresenter = new TranslationOrderPresenter(this);
        mTranslationOrderPresenter.attachView(this);
        // Missing preferences come back as empty strings; an empty parentId counts as not "0" in
        // the default-choice test below.
        mParentId = SharedPreferencesHelper.getPrefString(this.getApplicationContext(), "parentId", "");
        mUserType = SharedPreferencesHelper.getPrefString(this.getApplicationContext(), "userType", "");
        mYxToken = SharedPreferencesHelper.getPrefString(this.getApplicationContext(), "yx_token", "");
        mUserId = SharedPreferencesHelper.getPrefString(this.getApplicationContext(), "userID", "");
        //获取笔译订单信息
        if (getIntent().getStringExtra("order_which").equals("2")) {
            // Translation details are requested only for order type "2". The reply arrives in
            // TranslationOrderViewSuccess.
            mTranslationOrderPresenter.translationOrder();
        }
        // Starts from the unused-red-packet marker until RedPacketActivity returns a choice.
        mRedPacket = BaseConstants.RED_PACKET;//未使用红包
        // Clears the shared WeChat flag so onResume does not pick up a confirmation from an
        // earlier payment.
        PayUtil.getInstance().setWxPaySure(false);
        // Builds the WeChat API handle and registers the app id with it, ready for onPayWeChat.
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        //处理支付默认选择项
        if (!TextUtils.equals(mParentId, "0") && !mUserType.equals("3")) {
            // Company payment is the default only when parentId is not "0" and the user type is
            // not "3". Otherwise the company option is hidden, balance is checked, and mType is
            // set to "2" here as well.
            mType = "1";
        } else {
            mRbCompany.setVisibility(View.GONE);
            mRbBalance.setChecked(true);
            mType = "2";
        }
        //红包
        if (getIntent().getStringExtra("red_packet").equals("1")) {
            // The red packet row is shown only when the red_packet extra is exactly "1".
            mRltPacket.setVisibility(View.VISIBLE);
        } else {
            mRltPacket.setVisibility(View.GONE);
        }
        // The money line shows order_price, and the attention line shows cost_order_price as the
        // payable amount.
        mTvMoney.setText(getIntent().getStringExtra("order_price") + getString(R.string.money));
        mTvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
        if (TextUtils.equals(getIntent().getStringExtra("cost_discount"), "1")) {
            // A cost_discount of exactly "1" hides the discount label.
            mTvDiscount.setVisibility(View.GONE);
        } else {
            // Any other discount is multiplied by 100 and truncated to int. For example, "0.5"
            // becomes 50 followed by R.string.act.
            mTvDiscount.setText((int) (Double.valueOf(getIntent().getStringExtra("cost_discount")) * 100) + getString(R.string.act));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat flag is set outside this class. It is cleared before payResult so each
        // confirmation is handled only once.
        if (PayUtil.getInstance().getWxPaySure()) {
            PayUtil.getInstance().setWxPaySure(false);
            payResult(0);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.rlt_packet})
    public void onClick(View view) {
        // Branches on the id of the view passed by the debounced listeners in the binder.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // mType chooses the payment call. Balance payment ("2") checks order_pwd first.
                if (mType.equals("1")) {
                    mPresenter.qyPayment();
                } else if (mType.equals("2")) {
                    // When order_pwd is "1", a password step comes first. A user whose isSetPayPwd
                    // is "0" goes to set one; everyone else goes to enter it. Either screen
                    // returning RESULT_OK then triggers walletPayment.
                    if (getIntent().getStringExtra("order_pwd").equals("1")) {
                        if (SharedPreferencesHelper.getPrefString(this, "isSetPayPwd", "").equals("0")) {
                            Intent intent1 = new Intent(this, SetPasswordActivity.class);
                            intent1.putExtra("havePayPwd", 5);
                            startActivityForResult(intent1, PASSWORD_SET_SUCCESS);
                        } else {
                            Intent intent = new Intent(this, PwdBoxActivity.class);
                            intent.putExtra("fromSign", 2);
                            startActivityForResult(intent, PAY_RESULT_SUCCESS);
                        }
                    } else {
                        // Without the password requirement, the wallet is charged right away.
                        mPresenter.walletPayment();
                    }
                } else if (mType.equals("3")) {
                    mPresenter.alipayPayment();
                } else if (mType.equals("4")) {
                    mPresenter.weChatPayment();
                } else if (mType.equals("5")) {
                    mPresenter.unionPayment();
                }
                break;
            case R.id.rlt_packet:
                // order_istrans is "0" for order type "2" and "1" for every other type.
                Intent intent = new Intent(this, RedPacketActivity.class);
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    intent.putExtra("order_istrans", "0");
                } else {
                    intent.putExtra("order_istrans", "1");
                }
                // RedPacketActivity receives the pre-packet payable amount and the current marker
                // so it can show the current choice.
                intent.putExtra("order_price_actual", getIntent().getStringExtra("cost_order_price"));
                intent.putExtra("mark_red_bag", mRedPacket);//mRedPacket为RED_PACKET：未使用红包
                startActivityForResult(intent, USER_RED_PACKET);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled password and red packet screens change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case USER_RED_PACKET:
                    // A null red_packets extra leaves mRedPacket null, which getMarkRedBag then
                    // passes on, and the label stays as it was.
                    mRedPacket = (String) data.getSerializableExtra("red_packets");
                    if (mRedPacket != null) {
                        // Getting back the unused marker restores the original payable text.
                        if (mRedPacket.equals(BaseConstants.RED_PACKET)) {
                            mTvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
                        } else {
                            // red_amount must parse as a double for the subtraction below.
                            String redAmount = (String) data.getSerializableExtra("red_amount");
                            // The payable amount is cost_order_price minus the red packet. A
                            // negative result is shown as 0. For example, 50 - 60 shows 0, and
                            // 50 - 8 shows 42 formatted by MathUtil.doubleTrans.
                            Double price = Double.valueOf(getIntent().getStringExtra("cost_order_price")) - Double.valueOf(redAmount);
                            if (price < 0) {
                                mTvAttention.setText("您还需支付0" + getString(R.string.money));
                            } else {
                                mTvAttention.setText("您还需支付" + MathUtil.doubleTrans(price) + getString(R.string.money));
                            }
                        }
                    }
                    break;
                case PAY_RESULT_SUCCESS:
                    // Both the password entry and password setup screens lead straight to the
                    // wallet call once they return RESULT_OK.
                    mPresenter.walletPayment();
                    break;
                case PASSWORD_SET_SUCCESS:
                    mPresenter.walletPayment();
                    break;
                default:
                    // Any other request code is read as a payment control result taken from the
                    // pay_result extra.
                    if (data == null) {
                        return;
                    }
                    /** 支付控件返回的支付结果 */
                    String str = data.getExtras().getString("pay_result");
                    // Matching ignores case. Strings other than success, fail and cancel do
                    // nothing.
                    if (str != null) {
                        if (str.equalsIgnoreCase("success")) {
                            // 成功
                            payResult(0);
                        } else if (str.equalsIgnoreCase("fail")) {
                            // 失败
                            payResult(-1);
                        } else if (str.equalsIgnoreCase("cancel")) {
                            // 取消
                            payResult(-2);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 不同支付结果显示
     *
     * @param payCode
     */
    private void payResult(int payCode) {
        // Codes: 0 success, -1 failure, -2 cancel, -3 awaiting confirmation. Any other value does
        // nothing.
        switch (payCode) {
            case 0:
                ToastUtils.showShort(this, getString(R.string.app_pay_success));
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    // Order type "2" keeps the page open to ask for an evaluation: common() asks
                    // for content type "5", and commonSuccess opens the popup.
                    mCommonPresenter.common();
                } else {
                    if(getIntent().getStringExtra("order_which").equals("3")){
                        // For order type "3", SendTaskActivity is closed through AppManager before
                        // this page finishes.
                        AppManager.getAppManager().finishActivity(SendTaskActivity.class);
                    }
                    finish();
                }
                break;
            case -1:
                ToastUtils.showShort(this, getString(R.string.app_pay_fail));
                break;
            case -2:
                ToastUtils.showShort(this, getString(R.string.app_pay_cancel));
                break;
            case -3:
                ToastUtils.showShort(this, getString(R.string.app_pay_confirmation));
                break;
        }
    }

    /**
     * 显示评价弹窗
     */
    private void showPopupWindow(final List<CommonBean.DataBean.DictsListBean> dictsList) {
        //加载popWindow布局
        View contentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.evaluate_popup_window, null);
        // Sets the popup's heading text from R.string.popp_tishi.
        TextView titlePj = (TextView) contentView.findViewById(R.id.av_textiview);
        titlePj.setText(getString(R.string.popp_tishi));
        // A full-screen, focusable popup, so touches go to it while it is shown.
        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(true);
        // An opaque white background is set on the popup.
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        // 设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(dw);

        //设置显示隐藏动画
        mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //弹窗关闭时恢复背景并关闭页面
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, including the ones from the cancel icon and
                // userEvaluationSuccess, restores the window alpha and finishes the page. For
                // order type "3" it also closes SendTaskActivity.
                setBackgroundAlpha(1f);
                if(getIntent().getStringExtra("order_which").equals("3")){
                    AppManager.getAppManager().finishActivity(SendTaskActivity.class);
                }
                finish();
            }
        });
        ImageView disPop = (ImageView) contentView.findViewById(R.id.Imgview_quxiaopingjia);
        disPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the cancel icon leaves without sending an evaluation.
                mPopWindow.dismiss();
                if(getIntent().getStringExtra("order_which").equals("3")){
                    AppManager.getAppManager().finishActivity(SendTaskActivity.class);
                }
                finish();
            }
        });
        // The adapter and the click listener share dictsList, so flipping an item's selected flag
        // and notifying the adapter redraws that tag.
        final AssessAdapter assessAdapter = new AssessAdapter(this, dictsList, R.layout.item_pjpopa);
        NoScrollTouchGridView mGridView = (NoScrollTouchGridView) contentView.findViewById(R.id.Gview_pingjia);
        mGridView.setAdapter(assessAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap toggles the tapped tag; several tags can be selected at once.
                if (dictsList.get(position).getSelected()) {
                    dictsList.get(position).setSelected(false);
                } else {
                    dictsList.get(position).setSelected(true);
                }
                assessAdapter.notifyDataSetChanged();
            }
        });
        final RatingBar ratingBar = (RatingBar) contentView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mStar = (int) rating;
            }
        });
        // Defaults to five stars. setRating notifies the listener above, so mStar is 5 even if the
        // user never touches the bar.
        ratingBar.setRating(5);
        mEvaluateContent = new StringBuilder();
        mEvaluateContent.delete(0, mEvaluateContent.length());
        Button pjSure = (Button) contentView.findViewById(R.id.submit_evaluate);
        pjSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder is cleared before each build so repeated taps do not pile up names.
                mEvaluateContent.delete(0, mEvaluateContent.length());
                for (int i = 0; i < dictsList.size(); i++) {
                    if (dictsList.get(i).getSelected()) {
                        // Each selected name is added with a leading comma, and the first comma is
                        // removed afterwards. For example, tags A and C give ",A,C", then "A,C".
                        mEvaluateContent.append("," + dictsList.get(i).getName());
                    }
                }
                if (mEvaluateContent.length() > 0) {
                    mEvaluateContent = mEvaluateContent.deleteCharAt(0);
                }
                // If no tag is selected the builder is empty, and no evaluation request is sent.
                if (TextUtils.isEmpty(mEvaluateContent)) {
                    ToastUtils.showShort(PaymentActivity.this, "请选择评价内容!");
                } else {
                    mOrderPresenter.userEvaluation();
                }
            }
        });
        // 显示PopupWindow
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            //Android 7.0上改用showAtLocation，显示在金额下方
            int[] location = new int[2];
            // location[1] is the top edge of mTvMoney in screen pixels, so adding its height
            // places the popup at its bottom edge; x stays 0.
            mTvMoney.getLocationOnScreen(location);
            mPopWindow.showAtLocation(mTvMoney, Gravity.NO_GRAVITY, 0, location[1] + mTvMoney.getHeight());
        } else {
            // On every other version the popup is anchored directly below mTvMoney.
            mPopWindow.showAsDropDown(mTvMoney);
        }
        //popWindow出现屏幕变为半透明
        setBackgroundAlpha(0.5f);
    }

    /**
     * 公共内容查询类型
     *
     * @return
     */
    @Override
    public String getType() {
        // CommonPresenter reads this as the content type; commonSuccess passes the list the reply
        // carries to the popup as tags.
        return "5";
    }

    /**
     * 获取公共内容返回消息
     *
     * @param reuslt
     */
    @Override
    public void commonSuccess(CommonBean reuslt) {
        // Code 0 opens the popup with the returned tags. Any other code shows the server's text.
        if (reuslt.getCode() == 0) {
            showPopupWindow(reuslt.getData().getDictsList());
        } else {
            ToastUtils.showShort(this, reuslt.getText());
        }
    }


    @Override
    public String getOtherId() {
        // The other party's id for the evaluation comes from the trans_user_id extra.
        return getIntent().getStringExtra("trans_user_id");
    }

    @Override
    public String getIndex() {
        // Getters that return null supply nothing from this screen.
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getContent() {
        // userEvaluation reads this after submit has filled the builder.
        return mEvaluateContent.toString();
    }


    @Override
    public String getStar() {
        // Sends the star count as a string, for example "5" for the default rating.
        return String.valueOf(mStar);
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public String getTaskTid() {
        return null;
    }

    @Override
    public String getUserId_2() {
        // The user id read from preferences in initData.
        return mUserId;
    }

    @Override
    public String getOrderId() {
        // The order being paid, taken from the order_id extra.
        return getIntent().getStringExtra("order_id");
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
        // This screen always sends "0".
        return "0";
    }

    @Override
    public String getMarkRedBag() {
        // Either the unused marker or the value RedPacketActivity returned; it can be null after a
        // null red_packets result.
        return mRedPacket;
    }

    @Override
    public String getYxToken() {
        return mYxToken;
    }

    @Override
    public String getIsWhich() {
        // The order_which extra, the same value that decides the post-payment flow.
        return getIntent().getStringExtra("order_which");
    }

    @Override
    public void TranslationOrderViewSuccess(QueryOrderInfoBean result) {
        // Code 0 with isTransOrder 1 fills the three translation rows. Code 0 with any other value
        // hides the block, and any other code shows the server's text.
        if (result.getCode() == 0) {
            if (result.getData().getIsTransOrder() == 1) {
                mLltPayInfo.setVisibility(View.VISIBLE);
                mTvTranslationType.setText(getString(R.string.app_translation_type) + result.getData().getLevelName());
                // The price is followed by R.string.app_money_per_minute.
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
    public void prePaymentSuccess(PrePaymentBean payMentInfo) {

    }

    @Override
    public void weChatPaymentSuccess(WeChatPaymentBean weChatPayment) {
        // On code 0, the signed fields from the server go to PayUtil.onPayWeChat. The outcome
        // comes back later through the PayUtil flag that onResume reads.
        if (weChatPayment.getCode() == 0) {
            PayUtil.onPayWeChat(mWXApi, weChatPayment.getData().getTimestamp(), weChatPayment.getData().getSign(), weChatPayment.getData().getNoncestr(), weChatPayment.getData().getPrepay_id());
        } else {
            ToastUtils.showShort(this, weChatPayment.getText());
        }
    }

    @Override
    public void alipayPaymentSuccess(AlipayPaymentBean aliPayment) {
        if (aliPayment.getCode() == 0) {
            // The callback maps "9000" to success, "6001" to cancel, "8000" to the confirmation
            // message and any other code to failure.
            PayUtil.onPayAlipay(PaymentActivity.this, aliPayment.getData().getSign(), new PayUtil.AplipayCallback() {
                @Override
                public void payAplipayCode(String code) {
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
            });
        } else {
            ToastUtils.showShort(this, aliPayment.getText());
        }
    }

    @Override
    public void unionPaymentSuccess(UnionPaymentBean unionPayment) {
        // The result text is checked before the code, so that message is shown even when the code
        // is 0.
        if (unionPayment.getData().getResult() != null && unionPayment.getData().getResult().equals("验证签名失败")) {
            ToastUtils.showShort(this, unionPayment.getData().getResult());
        } else if (unionPayment.getCode() == 0) {
            // The tn from the server is passed to PayUtil.onPayUnion to start payment.
            PayUtil.onPayUnion(PaymentActivity.this, unionPayment.getData().getTn());
        } else {
            ToastUtils.showShort(this, unionPayment.getText());
        }
    }

    @Override
    public void qyPaymentSuccess(ResultBean qyPayment) {
        // Company payment completes on the server; code 0 goes straight to the success flow.
        if (qyPayment.getCode() == 0) {
            payResult(0);
        } else {
            ToastUtils.showShort(this, qyPayment.getText());
        }
    }

    @Override
    public void walletPaymentSuccess(ResultBean walletPayment) {
        // A successful balance payment, with or without a password step, goes straight to the
        // success flow.
        if (walletPayment.getCode() == 0) {
            payResult(0);
        } else {
            ToastUtils.showShort(this, walletPayment.getText());
        }
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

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
    public void deleteOrderSuccess(DeleteOrderBean result) {

    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        // The server text is shown and the popup dismissed for any code. The dismiss listener then
        // restores alpha and finishes the page whatever the code.
        ToastUtils.showShort(this, result.getText());
        mPopWindow.dismiss();
        if (result.getCode() == 0) {
            if(getIntent().getStringExtra("order_which").equals("3")){
                AppManager.getAppManager().finishActivity(SendTaskActivity.class);
            }
            finish();
        }
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures that arrive while the page is finishing are dropped. Otherwise the message is
        // logged and a generic network toast is shown.
        if (!isFinishing()) {
            L.e(failedMessage);
            ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 while the popup is up, back to 1 when it
        // is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 to 1.0
        getWindow().setAttributes(lp);
    }

}
