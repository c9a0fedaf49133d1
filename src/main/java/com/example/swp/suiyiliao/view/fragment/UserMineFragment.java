/*
 * Builds the signed-in user's "mine" tab: each onResume rereads profile values from
 * SharedPreferences, sets which rows show from the stored user type, and, when a user id is stored
 * and the network is up, asks the presenters for wallet figures and follow/fan counts. Results
 * come back through the IMoneyView, IFanFollowView and ITeacherView callbacks, which fill in
 * amounts and set flags such as mIsTuesday, mIsBonusWithdrawals and mChargeIsOpenAndroid that the
 * click handler later checks. Role switching is a chain of steps: confirm dialog, an
 * unfinished-order check for type "1", an optional certificate prompt, then switchRole, whose
 * success opens the other main activity. The presenters and dialog made in initData are used by
 * onResume and the click handler, so they must exist before either runs.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.presenter.UserMinePresenter;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.view.activity.EnterEnterpriseActivity;
import com.example.swp.suiyiliao.view.activity.EnterpriseDataActivity;
import com.example.swp.suiyiliao.view.activity.EnterpriseManagementMemberActivity;
import com.example.swp.suiyiliao.view.activity.FanActivity;
import com.example.swp.suiyiliao.view.activity.FollowActivity;
import com.example.swp.suiyiliao.view.activity.MyHomePageActivity;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.OrdersActivity;
import com.example.swp.suiyiliao.view.activity.OutMoneyActivity;
import com.example.swp.suiyiliao.view.activity.QrCodeActivity;
import com.example.swp.suiyiliao.view.activity.RechargeActivity;
import com.example.swp.suiyiliao.view.activity.RecommendEnterpriseActivity;
import com.example.swp.suiyiliao.view.activity.RedPacketActivity;
import com.example.swp.suiyiliao.view.activity.SystemSetActivity;
import com.example.swp.suiyiliao.view.activity.TaskActivity;
import com.example.swp.suiyiliao.view.activity.TeacherHomePageActivity;
import com.example.swp.suiyiliao.view.activity.TranslateMainActivity;
import com.example.swp.suiyiliao.view.activity.TranslationRecordActivity;
import com.example.swp.suiyiliao.view.activity.UserDataActivity;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * One fragment acts as the view for three presenters, so it implements all three interfaces;
 * callbacks this screen does not use have empty bodies, and getters it has no value for return
 * null.
 */
public class UserMineFragment extends BaseFragment implements IMoneyView, IFanFollowView, ITeacherView {

    /**
     * These views are injected by ButterKnife.bind in onCreateView and released by
     * ButterKnife.unbind in onDestroyView, so they can only be touched while the view exists.
     */
    @Bind(R.id.civ_user_photo)
    ImageView mCivUserPhoto;
    @Bind(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.lly_manage_member)
    LinearLayout mLlyManageMember;
    @Bind(R.id.lly_wages)
    LinearLayout mLlyWages;
    @Bind(R.id.tv_user_money)
    TextView mTvUserMoney;
    @Bind(R.id.tv_wages_money)
    TextView mTvWagesMoney;
    @Bind(R.id.tv_purchase)
    TextView mTvPurchase;
    @Bind(R.id.tv_withdrawals)
    TextView mTvWithdrawals;
    @Bind(R.id.tv_bonus_money)
    TextView mTvBonusMoney;
    @Bind(R.id.tv_bonus_withdrawals)
    TextView mTvBonusWithdrawals;
    @Bind(R.id.rlt_my_packet)
    RelativeLayout mRltMyPacket;
    @Bind(R.id.rlt_homepage)
    RelativeLayout mRltHomepage;
    @Bind(R.id.rlt_enter_enterprise)
    RelativeLayout mRltEnterEnterprise;
    @Bind(R.id.rlt_recom_enter)
    RelativeLayout mRltRecomEnter;
    @Bind(R.id.rly_order)
    RelativeLayout mRlyOrder;
    @Bind(R.id.rly_task)
    RelativeLayout mRlyTask;
    @Bind(R.id.rly_setting)
    RelativeLayout mRlySetting;

    @Bind(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @Bind(R.id.tv_fan_count)
    TextView mTvFanCount;

    @Bind(R.id.rly_transaction)
    RelativeLayout mRlyTransaction;

    @Bind(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @Bind(R.id.iv_crown)
    ImageView mIvCrown;
    @Bind(R.id.iv_01)
    ImageView mIv01;
    @Bind(R.id.iv_02)
    ImageView mIv02;
    @Bind(R.id.iv_03)
    ImageView mIv03;
    @Bind(R.id.iv_04)
    ImageView mIv04;
    @Bind(R.id.iv_05)
    ImageView mIv05;
    @Bind(R.id.iv_09)
    ImageView mIv09;
    @Bind(R.id.iv_10)
    ImageView mIv10;
    @Bind(R.id.iv_11)
    ImageView mIv11;
    @Bind(R.id.iv_12)
    ImageView mIv12;

    @Bind(R.id.tv_user_type)
    TextView mTvUserType;

    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;

    @Bind(R.id.lly_head)
    LinearLayout mLlyHead;

    @Bind(R.id.llt_qr_code)
    LinearLayout mLltQrCode;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.llt_follow)
    LinearLayout mLltFollow;
    @Bind(R.id.llt_fan)
    LinearLayout mLltFan;
    @Bind(R.id.llt_bonus)
    LinearLayout mLltBonus;

    /**
     * Request code for the profile screen opened from the avatar; a RESULT_OK return makes
     * onActivityResult redraw the name and photo.
     */
    private static final int USER_DATA = 1;
    /**
     * Request code for the profile screen opened to add certificate data during a role switch; a
     * RESULT_OK return calls switchRole to finish that switch.
     */
    private static final int COMPLETE_DATA = 2;
    private UserMinePresenter mPresenter;
    /**
     * Copied from getTxIsTues in queryMoneySuccess; it stays false until a money query succeeds,
     * so a withdrawal tap before then shows the wrong-day toast.
     */
    private boolean mIsTuesday;
    /**
     * True only when the last bonus amount parsed above zero; a bonus tap does nothing while it is
     * false.
     */
    private boolean mIsBonusWithdrawals;
    private String mNickname;
    private String mHeader;
    private String mStatus;
    private String mPhone;
    /**
     * Stored user type, reread on every onResume; the values "0" to "4" drive visibility and click
     * rules, and switchRoleSuccess overwrites it with the type the server returns.
     */
    private String mUserType;
    /**
     * Set only for types "0", "1" and "3" in queryMoneySuccess; the recharge click needs it true,
     * and it is false until a money query succeeds.
     */
    private boolean mChargeIsOpenAndroid;
    /**
     * A single dialog is reused for the switch confirmation, the unfinished-order prompt and the
     * certificate prompt; each use sets its texts and both listeners again before showing it.
     */
    private MyDialog mMyDialog;
    private String mUserId;
    private String mIsNewUser;
    private String mIsVip;
    private FanFollowPresenter mFanFollowPresenter;
    /**
     * Read from the "url" preference; empty or the literal text "null" counts as no certificate,
     * which sends unFinishOrderSuccess to the profile screen instead of switching.
     */
    private String mCertificateUrl;
    /**
     * Bonus and wage amounts from the last successful money query, kept as strings and passed as
     * "userWallet" to the withdrawal screen.
     */
    private String mBonus;
    private String mWage;
    private TeacherPresenter mTeacherPresenter;

    public static UserMineFragment newInstance() {
        return new UserMineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before the base onCreateView is asked for the view that ButterKnife
        // binds the fields to.
        setRootView(R.layout.fragment_user_mine);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        //初始化TitleBar控件
        mTvTitle.setText(getString(R.string.tabhome_wode));
        // The back arrow is hidden on this tab page, and the right-hand text becomes the
        // role-switch button whose visibility onResume decides.
        mIvBack.setVisibility(View.GONE);
        mTvRight.setText(getString(R.string.my_home_switch_roles));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Each presenter gets the host activity and attaches this fragment as its view, so its
        // results arrive in the callbacks below.
        mPresenter = new UserMinePresenter(getActivity());
        mPresenter.attachView(this);
        mFanFollowPresenter = new FanFollowPresenter(getActivity());
        mFanFollowPresenter.attachView(this);
        mTeacherPresenter = new TeacherPresenter(getActivity());
        mTeacherPresenter.attachView(this);
        mMyDialog = new MyDialog(getActivity());
    }

    @Override
    public void onResume() {
        // Values are reread on every resume so that edits made on the profile, settings or switch
        // screens show when the user returns; each read defaults to "", so the equals checks below
        // still run when a key was never stored.
        super.onResume();
        mUserType = SharedPreferencesHelper.getPrefString(getActivity(),"userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(),"userID", "");
        mCertificateUrl = SharedPreferencesHelper.getPrefString(getActivity(),"url", "");
        mNickname = SharedPreferencesHelper.getPrefString(getActivity(), "nickName", "");
        mPhone = SharedPreferencesHelper.getPrefString(getActivity(), "userPhone", "");
        mHeader = SharedPreferencesHelper.getPrefString(getActivity(), "userface", "");
        mIsNewUser = SharedPreferencesHelper.getPrefString(getActivity(), "isNewUser", "");
        mStatus = SharedPreferencesHelper.getPrefString(getActivity(),"status", "");
        mTvUserNickname.setText(mNickname);
        //显示头像
        UserPhotoUtil.isUserTypePhoto(getActivity(),mCivUserPhoto,mHeader);

        //判断是否为——企业的管理员角色
        if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("2")){
            // Types "0", "1" and "2" may switch roles and get no member management; any other
            // value, "" included, hides the switch and shows member management.
            mTvRight.setVisibility(View.VISIBLE);
            mLlyManageMember.setVisibility(View.GONE);

            //用户身份切换-"2"
            if (mUserType.equals("2") && mPhone != null && mPhone.length() > 11) {
                // For type "2" a phone longer than 11 characters hides the switch again,
                // overriding the VISIBLE just set; e.g. a 13-character phone leaves the button
                // hidden.
                mTvRight.setVisibility(View.GONE);//手机号超过11位时，隐藏切换按钮
            }

        } else {
            mTvRight.setVisibility(View.GONE);
            mLlyManageMember.setVisibility(View.VISIBLE);
        }

        //判断是否为——个人普通用户,隐藏挣的钱
        if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")){
            // Types "0", "1" and "3" spend coins: the earned-wage row hides and purchase shows,
            // though queryMoneySuccess may hide purchase again when recharge is closed; the red
            // packet row shows only when isNewUser is "0".
            mLlyWages.setVisibility(View.GONE);
            mTvPurchase.setVisibility(View.VISIBLE);
            if (mIsNewUser.equals("0")){
                mRltMyPacket.setVisibility(View.VISIBLE);
            } else {
                mRltMyPacket.setVisibility(View.GONE);
            }
        } else {
            // Any other type, such as "2" or "4", shows earned wages and hides both purchase and
            // red packets.
            mLlyWages.setVisibility(View.VISIBLE);
            mTvPurchase.setVisibility(View.GONE);
            mRltMyPacket.setVisibility(View.GONE);
        }

        //判断是否为——企业类型的用户
        if (mUserType.equals("3")) {
            // The recommend-enterprise row is for type "3" alone.
            mRltRecomEnter.setVisibility(View.VISIBLE);
        } else {
            mRltRecomEnter.setVisibility(View.GONE);
        }

        //更新用户信息
        if (!TextUtils.isEmpty(mUserId) && NetWorkLinstener.isHasNetWork(getActivity())) {
            // Network requests run only with a stored user id and a live connection; otherwise the
            // amounts and counts keep whatever they showed before.
            UpdateUserInfoUtil.updateUserInfo(mNickname,mHeader);

            //查询用户金币数
            mPresenter.queryMoney();

            //查询用户粉丝和关注数
            mFanFollowPresenter.fanFollowCount();
        }

        //显示用户认证等级
        switch (AppUMS.is(mUserType)) {
            // Types "0" and "1" share the personal-user label; a value matching no case leaves the
            // label text as it was.
            case "0":
                mTvUserType.setText(getResources().getString(R.string.app_personal_user));
                break;
            case "1":
                mTvUserType.setText(getResources().getString(R.string.app_personal_user));
                break;
            case "2":
                mTvUserType.setText(getResources().getString(R.string.app_individual_trans));
                break;
            case "3":
                mTvUserType.setText(getResources().getString(R.string.user_tag3));
                break;
            case "4":
                mTvUserType.setText(getResources().getString(R.string.enterprise_trans));
                break;
        }

    }

    /**
     * ButterKnife sends clicks on each listed id here and the switch picks the action by view id;
     * lly_talk_money is wired by id alone and has no bound field.
     */
    @OnClick({R.id.civ_user_photo, R.id.tv_right,
            R.id.llt_qr_code, R.id.llt_follow, R.id.llt_fan, R.id.lly_talk_money, R.id.lly_wages,R.id.llt_bonus,
            R.id.lly_manage_member, R.id.rly_transaction, R.id.rly_order, R.id.rly_task, R.id.rlt_my_packet,
            R.id.rlt_homepage, R.id.rlt_enter_enterprise, R.id.rlt_recom_enter,
            R.id.rly_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            //用户头像，跳转到——个人or企业资料
            case R.id.civ_user_photo:
                // Both the avatar and the switch button act only when AppUMS.isCompleteInfo
                // returns SUCCESS_NEXT; then types "1" and "2" open personal data and every other
                // type opens enterprise data, both with USER_DATA.
                if (AppUMS.isCompleteInfo(getActivity()) == AppUMS.SUCCESS_NEXT) {
                    //用户类型
                    if (mUserType.equals("1")||mUserType.equals("2")) {

                        //跳转到个人资料
                        UserDataActivity.startActivityForResult(getActivity(), "mFrom", USER_DATA);
                    } else {
                        //跳转到企业资料
                        EnterpriseDataActivity.startActivityForResult(getActivity(), "mFrom", USER_DATA);
                    }
                }

                break;
            case R.id.tv_right:
                if (AppUMS.isCompleteInfo(getActivity()) == AppUMS.SUCCESS_NEXT) {
                    //身份切换
                    roleSwitching();
                }
                break;
            case R.id.llt_qr_code:
                //跳转到：二维码
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.llt_follow:
                //跳转到：关注
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.llt_fan:
                //跳转到：粉丝
                startActivity(new Intent(getActivity(), FanActivity.class));
                break;

            // Recharge opens only for a coin-spending type with recharge reported open; before the
            // money query succeeds the flag is false and the tap does nothing.
            case R.id.lly_talk_money:
                //跳转到：充值
                if ((mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) && mChargeIsOpenAndroid){
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
                break;
            // Wage withdrawal opens only when the server said today is a withdrawal day, passing
            // the wage string and the "salary" money type; otherwise a toast names the allowed
            // day.
            case R.id.lly_wages:
                if (mIsTuesday) {
                    //跳转到：提现
                    Intent intent = new Intent(getActivity(), OutMoneyActivity.class);
                    intent.putExtra("userWallet", mWage);
                    intent.putExtra("moneyType", "salary");//挣的钱-余额
                    startActivity(intent);
                } else {
                    //提示非规定日期
                    ToastUtils.showShort(getActivity(), getString(R.string.withdrawals_time));
                }
                break;
            // Bonus withdrawal has two gates: a zero bonus ignores the tap silently, and a
            // positive bonus on the wrong day shows the date toast.
            case R.id.llt_bonus:
                if (mIsBonusWithdrawals) {
                    if (mIsTuesday) {
                        //跳转到：提现
                        Intent intent = new Intent(getActivity(), OutMoneyActivity.class);
                        intent.putExtra("userWallet", mBonus);
                        intent.putExtra("moneyType", "bonus");//挣的钱-提成
                        startActivity(intent);
                    } else {
                        //提示非规定日期
                        ToastUtils.showShort(getActivity(), getString(R.string.withdrawals_time));
                    }
                }
                break;
            // Member management opens for status "1"; status "2" gets the under-review toast, and
            // any other value, "" included, gets the not-approved toast.
            case R.id.lly_manage_member:
                //跳转到：管理成员
                if (mStatus.equals("1")) {
                    startActivity(new Intent(getActivity(), EnterpriseManagementMemberActivity.class));
                } else if (mStatus.equals("2")) {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_your_info_review));
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_your_info_no_approved));
                }
                break;
            case R.id.rly_transaction:
                //跳转到：交易记录
                startActivity(new Intent(getActivity(), TranslationRecordActivity.class));
                break;
            case R.id.rly_order:
                //跳转到：我的订单
                startActivity(new Intent(getActivity(), OrdersActivity.class));
                break;
            case R.id.rly_task:
                //跳转到：任务中心
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.rlt_my_packet:
                //跳转到：我的红包
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
                break;
            // The home page chosen depends on the server, so the screen opens later in
            // isTeacherSuccess rather than here.
            case R.id.rlt_homepage:
                //判断是否为翻译老师身份
                mTeacherPresenter.isTeacher();
                break;
            case R.id.rlt_enter_enterprise:
                //跳转到：企业入驻
                startActivity(new Intent(getActivity(), EnterEnterpriseActivity.class));
                break;
            case R.id.rlt_recom_enter:
                //跳转到：推荐企业
                startActivity(new Intent(getActivity(), RecommendEnterpriseActivity.class));
                break;
            case R.id.rly_setting:
                //跳转到：设置
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act; a cancelled screen leaves everything as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case USER_DATA:
                    // Redraws from mNickname and mHeader as they were cached in this fragment, not
                    // from a fresh preference read.
                    mTvUserNickname.setText(mNickname);
                    //显示头像
                    UserPhotoUtil.isUserTypePhoto(getActivity(),mCivUserPhoto,mHeader);

                    //更新用户信息
                    UpdateUserInfoUtil.updateUserInfo(mNickname, mHeader);
                    break;
                case COMPLETE_DATA:
                    // Certificate data was just added, so the switch is sent straight away without
                    // repeating the unfinished-order check.
                    mPresenter.switchRole();
                    break;
            }
        }
    }

    /**
     * 身份切换
     */
    private void roleSwitching() {
        // The dialog is shown for types "1" and "2" only; any other type returns with nothing
        // shown.
        if (mUserType.equals("1")||mUserType.equals("2")){
            mMyDialog.setCancel(getResources().getString(R.string.cancel));//取消
            mMyDialog.setSure(getResources().getString(R.string.app_ok));//确认
            mMyDialog.setMessage(getResources().getString(R.string.qiehuan_yonghu));

            // setMyDialogOnClick is overloaded by listener type: this call sets the confirm action
            // and the call taking a MyCancelOnClick sets the cancel action.
            mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                @Override
                public void ok() {
                    SVProgressHUD.showWithStatus(getActivity(), "切换中...");
                    // Type "1" must first pass the unfinished-order check. Type "2" switches at
                    // once. The progress HUD shown here is dismissed in unFinishOrderSuccess,
                    // switchRoleSuccess or onFailure.
                    if (mUserType.equals("1")) {
                        mPresenter.unFinishOrder();
                    } else if (mUserType.equals("2")) {
                        mPresenter.switchRole();
                    }
                    // The dialog closes as soon as the request is sent, while the progress HUD
                    // stays up until a reply callback.
                    mMyDialog.dialog.dismiss();
                }
            });
            mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                @Override
                public void cancel() {
                    mMyDialog.dialog.dismiss();
                }
            });
            mMyDialog.dialog.show();
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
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
    public String getType() {
        return null;
    }

    @Override
    public void queryMoneySuccess(MoneyBean result) {
        // Code 0 means success; any other code shows the server text in an error HUD and changes
        // no amounts or flags.
        if (result.getCode() == 0) {
            mWage = result.getData().getnMunWage();
            mBonus = result.getData().getnMunTg();
            mTvUserMoney.setText(result.getData().getUserWallet() + getString(R.string.app_talk_money));
            mTvWagesMoney.setText(mWage + getString(R.string.money));
            mTvBonusMoney.setText(mBonus + getString(R.string.money));
            // The bonus string is parsed as a number; e.g. "0.00" hides the bonus withdrawal text
            // and clears the flag, while "12.5" shows it and sets the flag.
            if (Double.valueOf(result.getData().getnMunTg()) > 0) {
                mTvBonusWithdrawals.setVisibility(View.VISIBLE);
                mIsBonusWithdrawals = true;
            } else {
                mTvBonusWithdrawals.setVisibility(View.GONE);
                mIsBonusWithdrawals = false;
            }
            // For coin-spending types, recharge closes when getChargeIsOpen_Android is "0" and
            // opens for any other value; other types never show purchase and show the withdrawal
            // text only when getTxIsOpen is "1".
            if (mUserType.equals("0") || mUserType.equals("1") || mUserType.equals("3")) {
                if (result.getData().getChargeIsOpen_Android().equals("0")) {
                    mTvPurchase.setVisibility(View.GONE);
                    mChargeIsOpenAndroid = false;
                } else {
                    mTvPurchase.setVisibility(View.VISIBLE);
                    mChargeIsOpenAndroid = true;
                }
            } else {
                mTvPurchase.setVisibility(View.GONE);
                if (result.getData().getTxIsOpen().equals("1")) {
                    mTvWithdrawals.setVisibility(View.VISIBLE);
                } else {
                    mTvWithdrawals.setVisibility(View.GONE);
                }
            }
            // Only "1" marks today as a withdrawal day; any other value, "" included, clears the
            // flag.
            if (result.getData().getTxIsTues().equals("1")) {
                mIsTuesday = true;
            } else {
                mIsTuesday = false;
            }

            // A VIP value of "1" shows the QR code entry and both VIP badges; any other value
            // hides all three.
            mIsVip = result.getData().getIsVip();
            if (mIsVip.equals("1")){
                mLltQrCode.setVisibility(View.VISIBLE);
                mIvUserVip.setVisibility(View.VISIBLE);
                mIvCrown.setVisibility(View.VISIBLE);
            } else {
                mLltQrCode.setVisibility(View.GONE);
                mIvUserVip.setVisibility(View.GONE);
                mIvCrown.setVisibility(View.GONE);
            }

            // The transaction record row is shown only when the server sends "1".
            if (result.getData().getIsShowRecord().equals("1")){
                mRlyTransaction.setVisibility(View.VISIBLE);
            } else {
                mRlyTransaction.setVisibility(View.GONE);
            }

        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void unFinishOrderSuccess(OrderNoPayBean result) {
        // Closes the HUD shown when the switch was confirmed, before any branch below runs.
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            // Any unfinished order stops the switch here: the dialog offers to pay the first order
            // in the list, and the user must tap switch again afterwards.
            if (result.getData().getUnFinishOrder() != null && result.getData().getUnFinishOrder().size() > 0) {

                mMyDialog.setCancel(getResources().getString(R.string.cancel));//取消
                mMyDialog.setSure(getResources().getString(R.string.dingdanqian_zhifu));//前往订单付款
                mMyDialog.setMessage(getResources().getString(R.string.dingdanqian_weiorder));

                mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        //进入订单付款详情
                        Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                        // The id of the first unfinished order is passed to the order screen as a
                        // string extra "oId".
                        intent.putExtra("oId", String.valueOf(result.getData().getUnFinishOrder().get(0).getOId()));
                        startActivity(intent);
                        mMyDialog.dialog.dismiss();
                    }
                });
                mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        mMyDialog.dialog.dismiss();
                    }
                });
                mMyDialog.dialog.show();

            } else {
                //判断在切换成翻译者时，是否拥有证书信息
                if (TextUtils.isEmpty(mCertificateUrl) || mCertificateUrl.equals("null")) {
                    // With no unfinished orders, a missing certificate opens the profile with
                    // COMPLETE_DATA so that onActivityResult can finish the switch; with a
                    // certificate the switch goes ahead at once.
                    mMyDialog.setCancel(getResources().getString(R.string.cancel));//取消
                    mMyDialog.setSure(getResources().getString(R.string.app_ok));//去完善
                    mMyDialog.setMessage(getResources().getString(R.string.qiehuanziliao));

                    mMyDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                        @Override
                        public void ok() {
                            //去补充证书信息
                            UserDataActivity.startActivityForResult(getActivity(),"mJump",COMPLETE_DATA);
                            mMyDialog.dialog.dismiss();
                        }
                    });
                    mMyDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                        @Override
                        public void cancel() {
                            mMyDialog.dialog.dismiss();
                        }
                    });
                    mMyDialog.dialog.show();

                } else {
                    mPresenter.switchRole();
                }
            }

        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * Red packet results are not shown on this screen.
     */
    @Override
    public void queryRedPacketSuccess(RedPacketBean result) {

    }

    @Override
    public void queryPayRedPacketSuccess(RedPacketBean result) {

    }

    @Override
    public void switchRoleSuccess(UserSwitchBean result) {
        // Closes the HUD left up by the switch request, whether the reply is success or an error.
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());

            // The new type is saved under "userType" so that every later read of that preference,
            // including the next onResume, sees the switched role.
            mUserType = result.getData().getUserInfo().getUserType();
            SharedPreferencesHelper.setPrefString(getActivity(), "userType", mUserType);
            // Type "2" opens the translator main screen and finishes UserMainActivity; type "1"
            // does the reverse; both pass switch=1, and any other type shows the toast alone.
            if (mUserType.equals("2")) {
                //跳转到翻译TabMain
                Intent intent = new Intent(getActivity(),TranslateMainActivity.class);
                intent.putExtra("switch",1);//切换用户
                startActivity(intent);
                //关闭User
                AppManager.getAppManager().finishActivity(UserMainActivity.class);
            } else if (mUserType.equals("1")) {
                //跳转到TabMain
                Intent intent = new Intent(getActivity(),UserMainActivity.class);
                intent.putExtra("switch",1);
                startActivity(intent);
                //关闭Tran
                AppManager.getAppManager().finishActivity(TranslateMainActivity.class);
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * List and follow-action results from FanFollowPresenter are not used here; only the count
     * callback updates this screen.
     */
    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {

    }

    @Override
    public void fanListSuccess(FanListBean result) {

    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {
        if (result.getCode() == 0) {
            // The server sends one "follow/fans" string: the text before the first "/" becomes the
            // follow count and the text after it the fan count, e.g. "12/340" gives 12 and 340.
            mTvFollowCount.setText(result.getData().getAttentionAndFansCount().
                    substring(0, result.getData().getAttentionAndFansCount().indexOf("/")));
            mTvFanCount.setText(result.getData().getAttentionAndFansCount().
                    substring(result.getData().getAttentionAndFansCount().indexOf("/") + 1,
                            result.getData().getAttentionAndFansCount().length()));
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void addFollowSuccess(ResultBean result) {

    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {

    }

    @Override
    public void isAttentionSuccess(AttentionBean result) {

    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {
        if (result.getCode() == 0) {
            // An isTeacher value of "-1" opens the plain home page; any other value opens the
            // teacher home page.
            if (result.getData().getIsTeacher().equals("-1")) {
                //跳转到：我的主页
                startActivity(new Intent(getActivity(), MyHomePageActivity.class));
            } else {
                //跳转到：导师主页
                startActivity(new Intent(getActivity(), TeacherHomePageActivity.class));
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * Teacher, course and comment results are not used on this screen.
     */
    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {

    }

    @Override
    public void commentListSuccess(CommentListBean result) {

    }

    @Override
    public void singleCourseSuccess(SingleCourseBean result) {

    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {

    }

    @Override
    public void subscribeSuccess(ResultBean result) {

    }

    @Override
    public void writeCommentSuccess(ResultBean result) {

    }

    @Override
    public String getCourseId() {
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {

    }

    @Override
    public String getUserType() {
        // Flips between the two switchable roles: a stored "1" yields "2", and every other value,
        // "2" included, yields "1".
        return mUserType.equals("1") ? "2" : "1";
    }

    @Override
    public String getPubPrice() {
        return null;
    }

    @Override
    public String getIsTrans() {
        return null;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getUserAccId() {
        return null;
    }

    @Override
    public void onFailure(String failedMessage) {
        // Failure callback: dismisses any progress HUD so a failed switch does not leave it
        // spinning, then lets NetWorkLinstener show the no-network or timeout notice.
        L.e("failedMessage=" + failedMessage);
        SVProgressHUD.dismiss(getActivity());
        //提示当前没网络状态或网络超时
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed releases the injected views, so later callbacks
        // must not rely on them.
        ButterKnife.unbind(this);
    }

}
