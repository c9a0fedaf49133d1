/*
 * Hosts a one-to-one chat tied to a translation task. The base message activity supplies the chat
 * fragment, and this screen adds a task card above it plus buttons that move the task between
 * states. On creation it sets the header from the partner's cached or fetched profile, asks the
 * presenter for the task, and registers chat observers that onDestroy removes with the same calls.
 * The task is requested by id when a taskId extra exists, otherwise as the partner's task card.
 * The presenter answers through the IMyTaskView callbacks: query results redraw the card by task
 * status and show or hide MessageFragment's static input layout, and each action result reloads
 * the card through inidDatas. mTaskId, filled by the last result, and the isResume flag are the
 * state these paths share.
 */
package com.example.swp.suiyiliao.view.activity.taskchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.IMyTaskView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.NoticeUpdata;
import com.netease.nim.uikit.OnlineStateChangeListener;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 点对点聊天界面
 */
public class P2PTaskMessageActivity extends BaseMessageActivity implements IMyTaskView{

    /**
     * Logged-in user's id, read from shared preferences under "userID". It is an empty string when
     * nothing was stored, and getUserId_2 returns it.
     */
    private String mUserId;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvTOnlineService;
    private ImageView mIvTPhoto;
    private TextView mTvTNickname;
    private TextView mTvTMoney;
    private TextView mTvTLanguage;
    private TextView mTvTLimit;
    private TextView mTvTTitle;
    private TextView mTvTContent;
    private TextView mTvTUnfinish;
    private TextView mTvTSign;
    private LinearLayout mLltTAll;
    private ImageView mIvTRightTop;
    private TextView mTvTOrderTime;
    private TextView mTvTDetails;
    private TextView mTvTFinishTime;
    private TextView mTvTPayWay;
    private ImageView mIvTRight;
    private TextView mTvNext;
    private Button mBtnT3Finish;
    private Button mBtnT3NoFinish;
    private LinearLayout mLltTFinishOrNo;
    /**
     * Created and attached in initViews. Every task query and task action goes through it, and its
     * answers come back to the IMyTaskView callbacks below.
     */
    private MyTaskPresenter mPresenter;
    /**
     * Id of the task last drawn on the card, set by both query callbacks. It stays null until a
     * result with a task arrives, so getMyTaskId falls back to the taskId extra until then.
     */
    private String mTaskId;

    /**
     * Builds the launch intent. account names the chat partner, customization and the optional
     * anchor message go to the chat UI, and taskId picks which query inidDatas runs; a null or
     * empty taskId means the partner's task card.
     */
    public static void start(Context context, String account, SessionCustomization customization, IMMessage anchor,String taskId) {
        Intent intent = new Intent();
        intent.putExtra("account",account);
        intent.putExtra("customization", customization);
        intent.putExtra("taskId",taskId);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PTaskMessageActivity.class);
        // With SINGLE_TOP, a launch while this screen is already on top reuses that instance
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Sets the activity title from the SDK's user data for sessionId. This is separate from
        // mTvTitle, which initViews fills.
        requestBuddyInfo();
        displayOnlineState();
        // Each register here has a matching call in onDestroy with false, so both lists must be
        // changed together.
        registerObservers(true);
        registerOnlineStateChangeListener(true);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // The partner's account comes from the account extra; a cache hit sets the header title at
        // once.
        UserInfoProvider.UserInfo user = NimUserInfoCache.getInstance().getUserInfo(getIntent().getStringExtra("account"));
        if (user == null ) {
            List<String> accounts = new ArrayList<String>(1);
            accounts.add(getIntent().getStringExtra("account"));
            // On a cache miss the profile is fetched asynchronously and the title is set when it
            // arrives. If the fetch fails or returns no users, the title text is left unchanged.
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(
                    new RequestCallbackWrapper<List<NimUserInfo>>() {

                        @Override
                        public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                         if(null != users ){
                             if (users.size() > 0){
                                 mTvTitle.setText(users.get(0).getName());
                             }
                         }
                        }
                    });
        } else {
            mTvTitle.setText(user.getName());
        }
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow in the custom header closes this screen.
                P2PTaskMessageActivity.this.finish();
            }
        });

        mUserId = SharedPreferencesHelper.getPrefString(this,"userID","");
        // The presenter must be attached before inidDatas issues the first query on the next line.
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        inidDatas();

        mIvTOnlineService = (ImageView) findViewById(R.id.iv_online_service);
        mIvTOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a separate one-to-one chat with the fixed account "administrator_4"
                // through SessionHelper.
                SessionHelper.startP2PSession(P2PTaskMessageActivity.this, "administrator_4");
            }
        });
        mIvTPhoto = (ImageView) findViewById(R.id.iv_t_photo);
        mTvTNickname = (TextView) findViewById(R.id.tv_t_nickname);
        mTvTMoney = (TextView) findViewById(R.id.tv_t_money);
        mTvTLanguage = (TextView) findViewById(R.id.tv_t_language);
        mTvTLimit = (TextView) findViewById(R.id.tv_t_limit);
        mTvTTitle = (TextView) findViewById(R.id.tv_t_title);
        mTvTContent = (TextView) findViewById(R.id.tv_t_content);
        mTvTUnfinish = (TextView) findViewById(R.id.tv_t_unfinish);
        mTvTSign = (TextView) findViewById(R.id.tv_t_sign);
        mLltTAll = (LinearLayout) findViewById(R.id.llt_t_all);
        // Tapping anywhere on the card opens the task details for mTaskId, which is still null if
        // no query result has filled it yet.
        mLltTAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TasksDetailsActivity.start(P2PTaskMessageActivity.this,mTaskId);
            }
        });
        mIvTRightTop = (ImageView) findViewById(R.id.iv_t_right_top);
        mTvTOrderTime = (TextView) findViewById(R.id.tv_t_order_time);
        mTvTDetails = (TextView) findViewById(R.id.tv_t_details);
        mTvTFinishTime = (TextView) findViewById(R.id.tv_t_finish_time);
        mTvTPayWay = (TextView) findViewById(R.id.tv_t_pay_way);
        mIvTRight = (ImageView) findViewById(R.id.iv_t_right);
        mTvNext = (TextView) findViewById(R.id.tv_t_next);
        mBtnT3Finish = (Button) findViewById(R.id.btn_t_3_finish);
        mBtnT3NoFinish = (Button) findViewById(R.id.btn_t_3_no_finish);
        mLltTFinishOrNo = (LinearLayout) findViewById(R.id.llt_t_finish_or_no);
        // Confirm-completion action; the query callbacks show it only for status "3" when
        // AppUMS.isType is true. OK calls completeTask, masks the screen with a progress HUD that
        // completeTaskSuccess or onFailure dismisses, and closes the dialog. Cancel only closes
        // it.
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MyDialog myDialog = new MyDialog(P2PTaskMessageActivity.this);
                myDialog.setMessage("是否确定完成此任务？");
                // MyDialog receives the cancel and the OK handler through two setMyDialogOnClick
                // overloads, told apart by the listener type.
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        mPresenter.completeTask();
                        SVProgressHUD.showWithMaskType(P2PTaskMessageActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
            }
        });
        // Asks to mark the task finished and notify the user. The answer lands in
        // onTransFinTaskSuccess, which also dismisses the HUD shown here.
        mBtnT3Finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MyDialog myDialog = new MyDialog(P2PTaskMessageActivity.this);
                myDialog.setMessage("已完成通知用户确认？");
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        mPresenter.transFinTask();
                        SVProgressHUD.showWithMaskType(P2PTaskMessageActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
            }
        });
        // Asks to mark the task unfinished and notify the translator to revise. The answer lands
        // in onUnTransFinTaskSuccess, which reloads the card on success.
        mBtnT3NoFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MyDialog myDialog = new MyDialog(P2PTaskMessageActivity.this);
                myDialog.setMessage("确认此任务未完成通知翻译修改？");
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        mPresenter.unTransFinTask();
                        SVProgressHUD.showWithMaskType(P2PTaskMessageActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
            }
        });
    }

    /**
     * Chooses the query from the taskId extra, not from mTaskId. With no extra or an empty one,
     * the partner's task card is requested and answered in queryTaskCardSuccess; otherwise the
     * task is requested by id and answered in queryTaskByIdSuccess. The action callbacks call this
     * again to redraw the card after a state change.
     */
    private void inidDatas() {
        if(null == getIntent().getStringExtra("taskId") || getIntent().getStringExtra("taskId").equals("")){
            mPresenter.queryTaskCard();
        }else {
            mPresenter.queryTaskById();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false to the same calls onCreate used, so the observers and listener registered
        // there stop receiving events.
        registerObservers(false);
        registerOnlineStateChangeListener(false);
    }

    /**
     * True between onResume and onStop; showCommandMessage shows toasts only while it is set. A
     * paused but not stopped screen still counts as resumed, because nothing clears the flag in
     * onPause.
     */
    boolean isResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop(){
        super.onStop();
        isResume = false;
    }

    private void requestBuddyInfo() {
        // Sets the activity title, not mTvTitle, to the partner's display name for the P2P
        // sessionId. The user-info observer reruns this when that partner's profile changes.
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    /**
     * One method handles both directions, so registering and unregistering always touch the same
     * three observers: user info, custom notifications for commandObserver, and friend data
     * changes.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendDataChangedObserver, register);
    }

    private void registerOnlineStateChangeListener(boolean register) {
        // Returns early when online state is disabled in NimUIKit, the same check
        // displayOnlineState makes, so the listener is then neither added nor removed.
        if (!NimUIKit.enableOnlineState()) {
            return;
        }
        if (register) {
            NimUIKit.addOnlineStateChangeListeners(onlineStateChangeListener);
        } else {
            NimUIKit.removeOnlineStateChangeListeners(onlineStateChangeListener);
        }
    }

    /**
     * 显示用户在线状态
     */
    private void displayOnlineState() {
        if (!NimUIKit.enableOnlineState()) {
            return;
        }
        // Shows the partner's online-state text from the configured content provider as the
        // toolbar subtitle.
        String detailContent = NimUIKit.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        setSubTitle(detailContent);
    }

    /**
     * Recomputes the title on every friend or blacklist change, without checking which accounts
     * changed.
     */
    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    /**
     * 用户信息变更观察者
     */

    private UserInfoObservable.UserInfoObserver uinfoObserver;

    /**
     * The observer is created once and reused, so the later unregister removes the very instance
     * that was registered. It reruns requestBuddyInfo only when the changed accounts include this
     * partner.
     */
    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Skips unregistering when no observer was ever created.
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    /**
     * 透传消息
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Drops notifications for other sessions and for non-P2P sessions, so only this
            // partner's commands reach showCommandMessage.
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            showCommandMessage(message);
        }
    };

    /**
     * Shows a notification only while the screen is resumed. The content is parsed as JSON: id 1
     * gives a typing toast, and any other id, including a missing one read as 0, shows the raw
     * text. For example, {"id":2} shows "command: {"id":2}". Parse errors are swallowed, so
     * content that is not JSON shows nothing.
     */
    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                Toast.makeText(this, "对方正在输入...", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "command: " + content, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {

        }
    }

    OnlineStateChangeListener onlineStateChangeListener = new OnlineStateChangeListener() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (accounts.contains(sessionId)) {
                // Refreshes the subtitle only when the changed accounts include this partner.
                displayOnlineState();
            }
        }
    };

    @Override
    protected MessageFragment fragment() {
        // Hands the launch extras, including account and anchor, to MessageFragment, adds the
        // session type P2P under "type", and places the fragment in the task layout's own
        // container.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.task_message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        // Layout that holds the toolbar, the header, the task card views and the fragment
        // container used by fragment().
        return R.layout.task_nim_message_activity;
    }

    @Override
    protected void initToolBar() {
        // Default toolbar options; the custom header's back arrow and title are wired in
        // initViews.
        ToolBarOptions options = new ToolBarOptions();
        setToolBar(R.id.toolbar, options);
    }

    /**
     * IMyTaskView value: the logged-in user's id, or an empty string if none was stored.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * This screen supplies no index, number, publisher id or status filter, so these getters
     * return null.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    /**
     * The chat partner's account, taken from the same account extra that named the session.
     */
    @Override
    public String getTrasnAccid() {
        return getIntent().getStringExtra("account");
    }

    /**
     * Prefers the id from the last query result and falls back to the launch extra. The extra is
     * null or empty when the screen was opened for the partner's task card.
     */
    @Override
    public String getMyTaskId() {
        return mTaskId != null ? mTaskId : getIntent().getStringExtra("taskId");
    }

    @Override
    public String getMyPubId() {
        return null;
    }

    /**
     * Redraws the card from a by-id query; a non-zero code changes nothing, and an absent task
     * hides the card. Status "4" shows the completed view with order time, finish time and payment
     * method and hides chat input, while any other status shows title and content and restores the
     * input. The shared fields are then filled exactly as in queryTaskCardSuccess, so a change to
     * one must be made in both.
     */
    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
        if(result.getCode() == 0){
            if(null != result.getData().getTask() && !result.getData().getTask().equals("null") && !result.getData().getTask().equals("")){
                mLltTAll.setVisibility(View.VISIBLE);
                // For completed tasks, NoticeUpdata is told this is a task message and
                // MessageFragment's static text layout is hidden. That layout may not exist yet,
                // hence the null check.
                if(result.getData().getTask().getStatus().equals("4")){
                    mIvTRightTop.setVisibility(View.VISIBLE);
                    mTvTOrderTime.setVisibility(View.VISIBLE);
                    mTvTDetails.setVisibility(View.VISIBLE);
                    mTvTFinishTime.setVisibility(View.VISIBLE);
                    mTvTPayWay.setVisibility(View.VISIBLE);
                    mTvTTitle.setVisibility(View.GONE);
                    mTvTContent.setVisibility(View.GONE);
                    mIvTRight.setVisibility(View.GONE);
                    mLltTFinishOrNo.setVisibility(View.GONE);
                    mTvNext.setVisibility(View.GONE);
                    NoticeUpdata.getInstance().setTaskMessage(true);
                    if(null != MessageFragment.textMessageLayout){
                        MessageFragment.textMessageLayout.setVisibility(View.GONE);
                    }
                    mTvTOrderTime.setText("下单时间：" + result.getData().getOrderInfo().getCreateTime());
                    // Finish time is written only when present, so a null keeps the view's earlier
                    // text.
                    if(null != result.getData().getOrderInfo().getCostTimeReal()){
                        mTvTFinishTime.setText("完成时间：" + result.getData().getOrderInfo().getCostTimeReal());
                    }
                    // Maps the order status to a payment label: 0 unpaid, 1 account balance, 2 to
                    // 4 the payment channels named in the labels, 5 enterprise. Any other value
                    // leaves the label unchanged.
                    if(result.getData().getOrderInfo().getStatus().equals("0")){
                        mTvTPayWay.setText("支付方式：未支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("1")){
                        mTvTPayWay.setText("支付方式：余额支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("2")){
                        mTvTPayWay.setText("支付方式：微信支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("3")){
                        mTvTPayWay.setText("支付方式：支付宝支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("4")){
                        mTvTPayWay.setText("支付方式：银联支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("5")){
                        mTvTPayWay.setText("支付方式：企业支付");
                    }
                }else {
                    // Any status other than "4" re-enables chat input, undoing what an earlier
                    // completed render did.
                    NoticeUpdata.getInstance().setTaskMessage(false);
                    if(null != MessageFragment.textMessageLayout){
                        MessageFragment.textMessageLayout.setVisibility(View.VISIBLE);
                    }
                    // The confirm-completion action appears only for status "3" when AppUMS.isType
                    // is true. For other statuses mTvNext keeps whatever visibility it had, which
                    // is hidden after a completed render.
                    if(result.getData().getTask().getStatus().equals("3")){
                        if(AppUMS.isType(this)){
                            mTvNext.setVisibility(View.VISIBLE);
                        }else{
                            mTvNext.setVisibility(View.GONE);
                        }
                    }
                    mIvTRightTop.setVisibility(View.GONE);
                    mTvTOrderTime.setVisibility(View.GONE);
                    mTvTDetails.setVisibility(View.GONE);
                    mTvTFinishTime.setVisibility(View.GONE);
                    mTvTPayWay.setVisibility(View.GONE);
                    mTvTTitle.setVisibility(View.VISIBLE);
                    mTvTContent.setVisibility(View.VISIBLE);
                    mIvTRight.setVisibility(View.VISIBLE);
                    mTvTTitle.setText(result.getData().getTask().getPubTitle());
                    mTvTContent.setText(result.getData().getTask().getPubContent());
                }

                // Stored so the card tap and getMyTaskId refer to the task actually shown.
                mTaskId = String.valueOf(result.getData().getTask().getTId());

                // When AppUMS.isType is true, the order cost is formatted by MathUtil.doubleTrans;
                // otherwise the trans rebate price string is shown as received.
                if(AppUMS.isType(this)){
                    mTvTMoney.setText(MathUtil.doubleTrans(result.getData().getTask().getCostOrderPrice()));
                }else {
                    mTvTMoney.setText(result.getData().getTask().getTransRebatePrice());
                }
                // The language pair is joined with a slash, so names "中文" and "英文" give "中文/英文".
                // The English names are used when the app language is not Chinese.
                if(WorldUtils.getInstance().isZh()){
                    mTvTLanguage.setText(result.getData().getTask().getFromLangName() + "/" + result.getData().getTask().getToLangName());
                }else {
                    mTvTLanguage.setText(result.getData().getTask().getFromLangEn() + "/" + result.getData().getTask().getToLangEn());
                }
                mTvTNickname.setText(result.getData().getTask().getPubName());

                // Loads the publisher's face into mIvTPhoto. The by-id result carries it in
                // getFace, the card result in getUserFace.
                UserPhotoUtil.isEmptyUserPhoto(this, null, mIvTPhoto, result.getData().getTask().getFace());

                // isHasDayOrHour sorts compTime into codes 1 to 4, and each branch re-runs that
                // check. Code 1 shows days and hours from dayHourChange with "2" and "3", code 2
                // days only, code 3 hours only, and code 4 minutes. Any other code appends
                // compTime unconverted after the time-limit label.
                if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTask().getCompTime()).equals("1")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("2",result.getData().getTask().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3",result.getData().getTask().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTask().getCompTime()).equals("2")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("2",result.getData().getTask().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTask().getCompTime()).equals("3")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("3",result.getData().getTask().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTask().getCompTime()).equals("4")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("4", result.getData().getTask().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_minutes));
                }else {
                    mTvTLimit.setText(getString(R.string.time_limit_input)+ result.getData().getTask().getCompTime());
                }

                // Sets the label and a shared colour on the label, sign and price views: 0
                // awaiting payment, 1 awaiting pickup, 2 and 3 both in progress, 4 completed. An
                // unlisted status keeps the previous label and colours.
                if(result.getData().getTask().getStatus().equals("0")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTUnfinish.setText("待支付：");
                }else if(result.getData().getTask().getStatus().equals("1")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTUnfinish.setText("待领取：");
                }else if(result.getData().getTask().getStatus().equals("2")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTUnfinish.setText("进行中：");
                }else if(result.getData().getTask().getStatus().equals("3")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTUnfinish.setText("进行中：");
                }else if(result.getData().getTask().getStatus().equals("4")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTUnfinish.setText("已完成：");
                }
            }else {
                // A successful answer with no task hides the whole card, leaving only the chat.
                mLltTAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void queryTaskCardSuccess(TaskCardBean result) {
        if(result.getCode() == 0){
            if(null != result.getData().getTaskCard() && !result.getData().getTaskCard().equals("null") && !result.getData().getTaskCard().equals("")){
                mLltTAll.setVisibility(View.VISIBLE);
                if(result.getData().getTaskCard().getStatus().equals("4")){
                    mIvTRightTop.setVisibility(View.VISIBLE);
                    mTvTOrderTime.setVisibility(View.VISIBLE);
                    mTvTDetails.setVisibility(View.VISIBLE);
                    mTvTFinishTime.setVisibility(View.VISIBLE);
                    mTvTPayWay.setVisibility(View.VISIBLE);
                    mTvTTitle.setVisibility(View.GONE);
                    mTvTContent.setVisibility(View.GONE);
                    mIvTRight.setVisibility(View.GONE);
                    mLltTFinishOrNo.setVisibility(View.GONE);
                    mTvNext.setVisibility(View.GONE);
                    NoticeUpdata.getInstance().setTaskMessage(true);
                    // As in the by-id path, the static input layout may not exist yet, so it is
                    // checked before hiding.
                    if(null != MessageFragment.textMessageLayout){
                        MessageFragment.textMessageLayout.setVisibility(View.GONE);
                    }
                    mTvTOrderTime.setText("下单时间：" + result.getData().getOrderInfo().getCreateTime());
                    if(null != result.getData().getOrderInfo().getCostTimeReal()){
                        mTvTFinishTime.setText("完成时间：" + result.getData().getOrderInfo().getCostTimeReal());
                    }
                    if(result.getData().getOrderInfo().getStatus().equals("0")){
                        mTvTPayWay.setText("支付方式：未支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("1")){
                        mTvTPayWay.setText("支付方式：余额支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("2")){
                        mTvTPayWay.setText("支付方式：微信支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("3")){
                        mTvTPayWay.setText("支付方式：支付宝支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("4")){
                        mTvTPayWay.setText("支付方式：银联支付");
                    }else if(result.getData().getOrderInfo().getStatus().equals("5")){
                        mTvTPayWay.setText("支付方式：企业支付");
                    }
                }else {
                    NoticeUpdata.getInstance().setTaskMessage(false);
                    if(null != MessageFragment.textMessageLayout){
                        MessageFragment.textMessageLayout.setVisibility(View.VISIBLE);
                    }
                    if(result.getData().getTaskCard().getStatus().equals("3")){
                        if(AppUMS.isType(this)){
                            mTvNext.setVisibility(View.VISIBLE);
                        }else{
                            mTvNext.setVisibility(View.GONE);
                        }
                    }
                    mIvTRightTop.setVisibility(View.GONE);
                    mTvTOrderTime.setVisibility(View.GONE);
                    mTvTDetails.setVisibility(View.GONE);
                    mTvTFinishTime.setVisibility(View.GONE);
                    mTvTPayWay.setVisibility(View.GONE);
                    mTvTTitle.setVisibility(View.VISIBLE);
                    mTvTContent.setVisibility(View.VISIBLE);
                    mIvTRight.setVisibility(View.VISIBLE);
                    mTvTTitle.setText(result.getData().getTaskCard().getPubTitle());
                    mTvTContent.setText(result.getData().getTaskCard().getPubContent());
                }

                // From here on getMyTaskId returns this card's id instead of the empty extra.
                mTaskId = String.valueOf(result.getData().getTaskCard().getTId());

                if(AppUMS.isType(this)){
                    mTvTMoney.setText(MathUtil.doubleTrans(result.getData().getTaskCard().getCostOrderPrice()));
                }else {
                    mTvTMoney.setText(result.getData().getTaskCard().getTransRebatePrice());
                }
                if(WorldUtils.getInstance().isZh()){
                    mTvTLanguage.setText(result.getData().getTaskCard().getFromLangName() + "/" + result.getData().getTaskCard().getToLangName());
                }else {
                    mTvTLanguage.setText(result.getData().getTaskCard().getFromLangEn() + "/" + result.getData().getTaskCard().getToLangEn());
                }
                mTvTNickname.setText(result.getData().getTaskCard().getPubName());

                UserPhotoUtil.isEmptyUserPhoto(this, null, mIvTPhoto, result.getData().getTaskCard().getUserFace());

                if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTaskCard().getCompTime()).equals("1")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("2",result.getData().getTaskCard().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3",result.getData().getTaskCard().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTaskCard().getCompTime()).equals("2")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("2",result.getData().getTaskCard().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTaskCard().getCompTime()).equals("3")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("3",result.getData().getTaskCard().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }else if(WorldUtils.getInstance().isHasDayOrHour(result.getData().getTaskCard().getCompTime()).equals("4")){
                    mTvTLimit.setText(getString(R.string.time_limit_input) + WorldUtils.getInstance().dayHourChange("4", result.getData().getTaskCard().getCompTime()) + getString(R.string.app_space) + getString(R.string.app_minutes));
                }else {
                    mTvTLimit.setText(getString(R.string.time_limit_input)+ result.getData().getTaskCard().getCompTime());
                }

                if(result.getData().getTaskCard().getStatus().equals("0")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_f76b1c));
                    mTvTUnfinish.setText("待支付：");
                }else if(result.getData().getTaskCard().getStatus().equals("1")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_green_24B091));
                    mTvTUnfinish.setText("待领取：");
                }else if(result.getData().getTaskCard().getStatus().equals("2")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTUnfinish.setText("进行中：");
                }else if(result.getData().getTaskCard().getStatus().equals("3")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_red_ff3f3f));
                    mTvTUnfinish.setText("进行中：");
                }else if(result.getData().getTaskCard().getStatus().equals("4")){
                    mTvTUnfinish.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTSign.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTMoney.setTextColor(getResources().getColor(R.color.color_black_4a4a4a));
                    mTvTUnfinish.setText("已完成：");
                }
            }else {
                mLltTAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Task-list results from IMyTaskView; this screen does nothing with them.
     */
    @Override
    public void myTaskSuccess(MyTaskBean result) {

    }

    @Override
    public void myTransTaskSuccess(TranslateBean result) {

    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {

    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    /**
     * Skips all UI work once the activity is finishing, then dismisses the HUD from the finish
     * dialog. On code 0 it re-enables chat input, toasts the server text and reloads the card;
     * otherwise it shows the server text in an error HUD.
     */
    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (SVProgressHUD.isShowing(this)) {
                SVProgressHUD.dismiss(this);
            }
            if(result.getCode() == 0){
                NoticeUpdata.getInstance().setTaskMessage(false);
                if(null != MessageFragment.textMessageLayout){
                    MessageFragment.textMessageLayout.setVisibility(View.VISIBLE);
                }
                ToastUtils.showShort(this,result.getText());
                inidDatas();
            }else {
                SVProgressHUD.showErrorWithStatus(this,result.getText());
            }
        }
    }

    /**
     * The server text is toasted either way; only success reloads the card so it shows the new
     * status.
     */
    @Override
    public void completeTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (SVProgressHUD.isShowing(this)) {
                SVProgressHUD.dismiss(this);
            }
            if(result.getCode() == 0){
                ToastUtils.showShort(this,result.getText());
                inidDatas();
            }else {
                ToastUtils.showShort(this,result.getText());
            }
        }
    }

    /**
     * Success reloads the card without a message; failure toasts the server text.
     */
    @Override
    public void onUnTransFinTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (SVProgressHUD.isShowing(this)) {
                SVProgressHUD.dismiss(this);
            }
            if(result.getCode() == 0){
                inidDatas();
            }else {
                ToastUtils.showShort(this,result.getText());
            }
        }
    }

    /**
     * Does nothing with a delete result.
     */
    @Override
    public void deleteTaskSuccess(ResultBean result) {

    }

    /**
     * No status filter is supplied from this screen.
     */
    @Override
    public String getMStatus() {
        return null;
    }

    /**
     * Failure path for the presenter's requests. The HUD is dismissed before the finishing check,
     * so a mask shown by an action never outlives the request. The network notice is shown only
     * while the activity is still live.
     */
    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
