/*
 * Shows an incoming translation order to a translator and lets them accept or decline it within a
 * time limit. initData reads the order from the launching intent, fills the screen, registers
 * message observers and arms a timeout that declines the order automatically. Accepting goes
 * through TranslationPresenter, which reads the order fields back through the getters. Its success
 * callback creates an audio room and opens AnsweringActivity, and the permission check leads to
 * startRtc joining that room and messaging mYxAccid. Declining, the timeout and certain incoming
 * notices stop the ringing from MonitorUtils and close the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.RandomNumberGenerator;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.SerializableMap;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeCalledActivity extends BaseAppCompatActivity implements ITranslationView {
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_translation_content)
    TextView mTvTranslationContent;
    @Bind(R.id.tv_hang)
    TextView mTvHang;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.rlt_be_called)
    RelativeLayout mRltBeCalled;
    /**
     * Confirmation dialog, built afresh each time cancelOrder runs.
     */
    private MyDialog mDialog;
    private TranslationPresenter mPresenter;
    /**
     * Order fields copied from the intent map in initData; the presenter reads most of them
     * through the getters below. mUserId comes from shared preferences, and mGroupName is the room
     * name generated for this screen.
     */
    private String mFromId, mToId, mLevelId, mOtherId, mUserId, mOrderId, mToAccids, mGroupName, mYxAccid, mTeamId;
    /**
     * Created on the thread that builds the activity, so the timeout runnable runs on that thread
     * too.
     */
    private Handler mHandler = new Handler();
    /**
     * Timeout action: stops the ring timer and player, then asks the server to refuse the order.
     * translateRefuseOrderSuccess then closes the screen.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
            MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();

            //超时自动拒绝新的接单
            mPresenter.translateRefuseOrder();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_called;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The presenter must exist and be attached before the timeout or any button can reach it.
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);

        // One random room name per screen, reused for createRoom, joinRoom2, the AnsweringActivity
        // extra and the outgoing message, so all of them refer to the same room.
        mGroupName = RandomNumberGenerator.generateNumber2();

        // Registered here and unregistered in onDestroy, so notices about this order are heard for
        // the whole life of the screen.
        registerObservers(true);

        // Every value read with toString must be present in the map, or initData throws. The text
        // lines below concatenate without toString, so a missing name there shows as the word
        // null.
        SerializableMap serializableMap = (SerializableMap) getIntent().getExtras().get("translate_message");
        Map map = serializableMap.getMap();
        mOtherId = map.get("pubUserId").toString();
        mFromId = map.get("fromLangId").toString();
        mToId = map.get("toLangId").toString();
        mLevelId = map.get("levelId").toString();
        mOrderId = map.get("oId").toString();
        mToAccids = map.get("toAccids").toString();
        mYxAccid = map.get("yx_accid").toString();
        mTeamId = map.get("teamId").toString();

        mTvNickname.setText(map.get("nickName").toString() + getString(R.string.app_translation_request));
        // For example, levelName Basic, fromLangName English and toLangName French give "Basic
        // English-French".
        mTvTranslationContent.setText(map.get("levelName") + "  " + map.get("fromLangName") + "-" + map.get("toLangName"));
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");

        loadImageSimpleTarget(map.get("face").toString());

        // 30000 ms = 30 s to answer before mRunnable declines the order. Both buttons and back
        // remove this callback first, and so does onDestroy.
        mHandler.postDelayed(mRunnable, 30000);
    }

    /**
     * Loads the avatar URL as a bitmap and hands it to target, which sets both the avatar and the
     * blurred background.
     */
    private void loadImageSimpleTarget(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(target);
    }

    /**
     * Asks Glide for a 250 by 250 bitmap. The same bitmap fills the round avatar and, box-blurred,
     * the background. If blurring throws, a toast appears and the layout keeps its own background;
     * a null drawable also leaves the background unchanged.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            mCivHeader.setImageBitmap(bitmap);
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    //API 16
                    mRltBeCalled.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(BeCalledActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder, which requires each bound id to be
        // present in the current layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_hang, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hang:
                mHandler.removeCallbacks(mRunnable);
                cancelOrder();
                break;
            case R.id.tv_contact:
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();

                //接单
                mHandler.removeCallbacks(mRunnable);
                mPresenter.translateMeetOrder();
                // Contact is disabled for 1000 ms so a second accept cannot be sent straight after
                // the first. The null check skips re-enabling once the field has been cleared.
                mTvContact.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTvContact != null) {
                            mTvContact.setEnabled(true);
                        }
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Builds the decline confirmation. OK stops the ring, sends the refuse request and dismisses
     * the dialog, and translateRefuseOrderSuccess then closes the screen. Cancel only dismisses,
     * leaving the screen open.
     */
    private void cancelOrder() {
        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.fanyiguan_fanqi));
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();

                //拒绝新的接单
                mPresenter.translateRefuseOrder();
                mDialog.dialog.dismiss();
            }
        });
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });
        mDialog.dialog.show();
    }

    /**
     * These getters expose the order to TranslationPresenter. This screen holds no value for
     * getStopType, getIsAndroid or getTransType, so those return null.
     */
    @Override
    public String getFromId() {
        return mFromId;
    }

    @Override
    public String getToId() {
        return mToId;
    }

    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public String getOtherId() {
        return mOtherId;
    }

    @Override
    public String getToAccids() {
        return mToAccids;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }

    @Override
    public String getTransType() {
        return null;
    }

    @Override
    public String getTeamId() {
        return mTeamId;
    }

    /**
     * The service, match, price and user-cancel callbacks of the interface do nothing on this
     * screen.
     */
    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    /**
     * Code 0 means the accept was recorded. The audio room is created, then AnsweringActivity
     * opens with the order id and room name. If room creation fails the call failure is shown and
     * this screen stays open to accept again or decline. Any other code shows the server text and
     * closes.
     */
    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {
        if (result.getCode() == 0) {
            // The second argument is the extension text that later joiners receive. On success
            // checkPermission runs first. AnsweringActivity then opens with type 3, the order id,
            // room name, mYxAccid and team id, and this screen closes.
            AVChatManager.getInstance().createRoom(mGroupName, "后续加入房间的用户会收到这个扩展字段", new AVChatCallback<AVChatChannelInfo>() {
                @Override
                public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                    checkPermission();
                    Intent intent = new Intent(BeCalledActivity.this, AnsweringActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("translate_Old", mOrderId);
                    intent.putExtra("RoomF", mGroupName);
                    intent.putExtra("yx_accid", mYxAccid);
                    intent.putExtra("teamId", mTeamId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailed(int i) {
                    L.e("创建音频房间失败：" + i);
                    ToastUtils.showShort(BeCalledActivity.this, getString(R.string.app_call_failed));
                }

                @Override
                public void onException(Throwable throwable) {
                    L.e("创建音频房间异常：" + throwable.toString());
                    ToastUtils.showShort(BeCalledActivity.this, getString(R.string.app_call_failed));
                }
            });
        } else {
            ToastUtils.showShort(this, result.getText());
            finish();
        }
    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {
        // Code 0 closes the screen; any other code keeps it open and shows the server's text.
        if (result.getCode() == 0) {
            finish();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {
        // Closes whatever code the refuse request returns, so both the timeout and the dialog's OK
        // end the screen once the server answers.
        finish();
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network prompt when the screen is already closing, for example after a refuse
        // or after a notice has called finish.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    protected void onStop() {
        // Leaving the foreground silences the ring timer and player. The timeout stays armed until
        // onDestroy or a button removes it.
        super.onStop();
        MonitorUtils.getInstance(this).stopTime();
        MonitorUtils.getInstance(this).stopPlayer();
    }

    /**
     * Acts only on text messages whose remote extension has a "remind" entry; an extension without
     * that key is passed over. Each handled message is deleted, the ringing stopped and the screen
     * closed.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages == null || imMessages.isEmpty()) {
                return;
            }
            for (int j = 0; j < imMessages.size(); j++) {
                // Compares the string form of the message type with text, so messages of other
                // types are ignored.
                if (imMessages.get(j).getMsgType().toString().equals("text")) {
                    Map msg = imMessages.get(j).getRemoteExtension();
                    if (msg != null) {
                        L.e("TranslateOrderActivity msg=" + msg.toString());
                        // String.valueOf turns a missing remind value into the string null, so
                        // these comparisons never throw on an absent key.
                        if (String.valueOf(msg.get("remind")).equals("isReceived")) {
                            //【影响界面操作】已经被（翻译官/用户）抢走了
                            BuiltInMessageUtil.deleteMessage(imMessages.get(j));

                            MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                            MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                            ToastUtils.showShort(BeCalledActivity.this, "该订单已被其他翻译官抢走了!");
                            // finish does not stop the loop; later messages in the same batch are
                            // still checked.
                            finish();
                        }
                        if (String.valueOf(msg.get("remind")).equals("cancelOrderByPubUserBeforeReceived")) {
                            //【影响界面操作】用户在接单之前取消订单
                            MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                            MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                            BuiltInMessageUtil.deleteMessage(imMessages.get(j));
                            ToastUtils.showShort(BeCalledActivity.this, "用户已取消订单！");
                            finish();
                        }

                        if (String.valueOf(msg.get("remind")).equals("cancelOrderByPubUserAfterReceived")) {
                            //【影响界面操作】用户在接单之后取消当前订单
                            MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                            MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                            BuiltInMessageUtil.deleteMessage(imMessages.get(j));
                            ToastUtils.showShort(BeCalledActivity.this, "用户已取消订单！");
                            finish();
                        }
                    }
                }
            }
        }
    };

    /**
     * Registered alongside the message observer but does nothing with receipts.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> list) {

        }
    };

    /**
     * true subscribes both observers with the SDK and false removes them; the same observer
     * objects must be passed both times.
     */
    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback here keeps the timeout from calling the presenter after the screen
        // is gone.
        mHandler.removeCallbacks(mRunnable);
        registerObservers(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the decline button: the timeout stops and the confirmation dialog
        // opens. Returning false without calling super means the default back handling is not
        // started.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mHandler.removeCallbacks(mRunnable);
            cancelOrder();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code that ties the MPermission request to the granted and denied handlers below.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 256;// 基本权限管理

    /**
     * 6.0 运行时权限处理
     */
    private void checkPermission() {
        // Lists the audio and video permissions still missing. With none missing the engine starts
        // at once; otherwise they are requested, and the result arrives through the annotated
        // handlers.
        List<String> lackPermissions = AVChatManager.getInstance().checkPermission(this);
        if (lackPermissions.isEmpty()) {
            // 说明权限都已经通过，可以做你想做的事情去
            onBasicPermissionSuccess();
        } else {
            // 这些权限是必须要有的权限吧
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }
            MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(permissions).request();
        }
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        onPermissionChecked(); // 允许不授权继续
    }

    private void onPermissionChecked() {
        startRtc();
    }

    private void startRtc() {
        // RTC is enabled before the parameters are set and before the room is joined.
        AVChatManager.getInstance().enableRtc();

        // 设置音视频引擎参数(参数定义参照 AVChatParameters)
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0); // 设置互动角色
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true); // 开启说话者语音报告
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);  // 视频裁剪模式/比例
        AVChatManager.getInstance().enableAudienceRole(false); // 关闭观众角色
        // Joins, as an audio call, the room created in translateMeetOrderSuccess under the same
        // mGroupName. On success the speakerphone turns on and a P2P text goes to mYxAccid. Its
        // extension carries remind seekTrans, the room name, order id and mToAccids, and it is set
        // not to raise the unread count.
        AVChatManager.getInstance().joinRoom2(mGroupName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                AVChatManager.getInstance().setSpeaker(true);
                IMMessage message = MessageBuilder.createTextMessage(mYxAccid, SessionTypeEnum.P2P, "很高兴为您服务！");
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = false;
                message.setConfig(config);
                Map<String, Object> map = new HashMap<>();
                map.put("remind", "seekTrans");
                map.put("meeting_name", mGroupName);
                map.put("order_id", mOrderId);
                map.put("yx_TransAccid", mToAccids);
                message.setRemoteExtension(map);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
            }

            @Override
            public void onFailed(int i) {
                // A join failure logs the code and shows a toast; an exception is only logged.
                L.e("i=" + i);
                ToastUtils.showShort(BeCalledActivity.this, "加入聊天房间失败！");
            }

            @Override
            public void onException(Throwable throwable) {
                L.e("throwable=" + throwable.toString());
            }
        });
    }
}
