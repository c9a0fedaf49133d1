/*
 * Watches incoming instant messages and turns recognised ones into on-screen prompts or status-bar
 * notifications. init fetches the NotificationManager and registers MessageObserver with the NIM
 * message service, and out removes the same observer. Each received batch is classified by the
 * "remind" key of its remote extension into a numeric code. chooseWhere then sends that code to
 * intentTag for a notification when the app is in the background, or to a method that starts a
 * dialog or activity when it is in the foreground. Some codes also loop the default ringtone for
 * up to 30 seconds, managed through the shared mMediaPlayer, mTimeCount and mIsStop fields.
 */
package com.example.swp.suiyiliao.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.BeCalledActivity;
import com.example.swp.suiyiliao.view.activity.CompanyUserMainActivity;
import com.example.swp.suiyiliao.view.activity.DialogActivity;
import com.example.swp.suiyiliao.view.activity.InvitingThirdActivity;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.ReleaseActivity;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.example.swp.suiyiliao.view.activity.TranslateMainActivity;
import com.example.swp.suiyiliao.view.activity.TranslateOrderActivity;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 消息监听。  有消息后进行判断，
 * 如果在前台 直接处理消息
 * 如果在后台 发送通知栏
 */

public class MonitorUtils {

    /**
     * Context captured by the first getInstance call; the activities and notifications below are
     * started from its application context.
     */
    private Context mContext;
    /**
     * Assigned only in init, so init must run before intentTag can post anything.
     */
    public NotificationManager myManager;
    /**
     * Every notify call uses this one id, so a new notification replaces the one already shown
     * instead of stacking beside it.
     */
    private final int NOTIFICATION_BASE_NUMBER = 110;

    /**
     * Looping ringtone player; it is null when nothing is ringing, and startAlarm only creates and
     * starts a new one while this is null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Countdown that bounds the ringtone; mHandler cancels it and clears it once stopTime has been
     * called.
     */
    private TimeCount mTimeCount;
    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs this
     * object; message 0 cancels and drops mTimeCount, which also means that timer's onFinish will
     * not run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mTimeCount != null) {
                        mTimeCount.cancel();
                        mTimeCount = null;
                    }
                    break;
            }

        }
    };
    /**
     * Set by stopTime and cleared by startAlarm; TimeCount.onTick reads it on every tick to decide
     * whether to cancel itself.
     */
    private boolean mIsStop = false;
    /**
     * These four keep values from the last invite message: nickName, header and translation_user
     * are only overwritten when a new message carries them, while teamId is reset to an empty
     * string when absent.
     */
    private String mNickName;
    private String mHeader;
    private String mTeamId;
    private String mTranslationUser;

    private static MonitorUtils sInstance;

    public MonitorUtils(Context context) {
        mContext = context;
    }

    /**
     * Synchronized lazy creation: the first caller's context is stored for the lifetime of the
     * instance, and the context given on any later call is ignored.
     */
    public static synchronized MonitorUtils getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new MonitorUtils(context);
        }
        return sInstance;
    }

    /**
     * Must be called before messages arrive, since it both sets myManager and registers the
     * observer.
     */
    public void init() {
        myManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        registerObservers(true);
    }

    /**
     * Removal works only because MessageObserver is a field, so the same instance that init
     * registered is handed back here.
     */
    public void out() {
        registerObservers(false);
    }

    /**
     * true adds and false removes MessageObserver on the NIM MsgServiceObserve service.
     */
    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(MessageObserver, register);
    }


    /**
     * 接受消息监听
     */
    Observer<List<IMMessage>> MessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Only the first message of each batch is examined; any further messages in the same
            // list get no handling here.
            if (messages != null && !messages.isEmpty() && messages.get(0) != null && messages.get(0).getMsgType() != null) {
                IMMessage imMessage = messages.get(0);
                // The message type's string form must be exactly "text"; other message types fall
                // through with no action.
                if ("text".equals(messages.get(0).getMsgType().toString())) {
                    // Text messages without a "remind" extension are ordinary chat and go to code
                    // 2; those with one are routed by its value below, and a value matching none
                    // of the branches is ignored.
                    if (imMessage.getRemoteExtension() != null && imMessage.getRemoteExtension().get("remind") != null) {
                        String extendedMes = imMessage.getRemoteExtension().get("remind").toString();
                        // The earlier branches need an exact match, while InvitePeople,
                        // addShowRoom and confirmUnFinTask are matched with contains, so a remind
                        // value can carry extra text such as a room name after a comma.
                        if (extendedMes.equals("saveTaskOrder")) { //保存任务单
                            // saveTaskOrder and transFinishTask share code 1, and taskBarMessage
                            // tells them apart again by re-reading remind.
                            chooseWhere(imMessage, 1);
                            //清除未读消息
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("transFinishTask")) {  //完成任务
                            chooseWhere(imMessage, 1);
                            //清除未读消息
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("confirmFinTask")) {  // 确认完成任务
                            chooseWhere(imMessage, 5);
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("seekTraslater")) {  //翻译官收到 寻找翻译官消息
                            // The message is deleted before the check, so it is removed even when
                            // notification catching is off and no prompt or ringtone follows.
                            BuiltInMessageUtil.deleteMessage(imMessage);
                            if(MyApplication.getInstance().isCatchNotifiycation()) {
                                chooseWhere(imMessage, 4);
                                startAlarm(mContext.getApplicationContext());
                            }
                        }  else if (extendedMes.equals("receiptOrder")) {   //用户接受翻译官的返回
                            chooseWhere(imMessage, 3);
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("_updateMyCompUser")) {  //解雇
                            // Dismissal stores parentId "0"; joining stores the sender's userId
                            // from the extension, which must be present or toString on null
                            // throws.
                            SharedPreferencesHelper.setPrefString(mContext,"parentId","0");
                            chooseWhere(imMessage, 6);
                        } else if (extendedMes.equals("_addMyCompUser")) {  //加入
                            SharedPreferencesHelper.setPrefString(mContext,"parentId", imMessage.getRemoteExtension().get("userId").toString());
                            chooseWhere(imMessage, 6);
                        } else if (extendedMes.equals("checkUserPass")) {  //审核通过
                            // Status "1" is stored for approval and "3" for rejection; code 7
                            // shows nothing in the foreground, so the stored status is the only
                            // visible effect there.
                            SharedPreferencesHelper.setPrefString(mContext,"status", "1");
                            chooseWhere(imMessage, 7);
                        } else if (extendedMes.equals("checkUserUnPass")) {  //审核不通过
                            SharedPreferencesHelper.setPrefString(mContext,"status", "3");
                            chooseWhere(imMessage, 7);
                        } else if (extendedMes.contains("InvitePeople")) {  //个人（被）邀请加入第三方  123456789,房间名
                            chooseWhere(imMessage, 8);
                            startAlarm(mContext.getApplicationContext());
                        } else if (extendedMes.contains("addShowRoom")) {  //添加第三方为观察员  需要查看房间号
                            chooseWhere(imMessage, 9);
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.contains("confirmUnFinTask")) {  // 拒绝完成任务
                            chooseWhere(imMessage, 10);
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        }
                    } else {
                        chooseWhere(imMessage, 2);
                    }
                }
            }
        }
    };

    /**
     * Background state decides the path: in the background every code goes to intentTag as the
     * notification tag, and in the foreground codes 2, 3 and 7 do nothing while the rest open a
     * dialog or activity. Codes 9 and 10 have no case in intentTag, so in the background they
     * produce no notification.
     */
    private void chooseWhere(IMMessage imMessage, int code) {
        if (BackgroundUtils.isBackground()) {
            intentTag(imMessage, code);
        } else {
            if (code == 1) {
                taskBarMessage(imMessage);
            } else if (code == 5) {
                taskBarMessageTranslate(imMessage);
            } else if (code == 4) {
                aboutTranslation(imMessage);
            } else if (code == 3 || code == 2) {

            } else if (code == 6) {
                addOrEliminate(imMessage);
            } else if (code == 7) {

            } else if (code == 8) {
                addRoomThird(imMessage);
            } else if (code == 9) {
                addShowRoomPeople(imMessage);
            }else if (code == 10) {
                taskBarNoFinish(imMessage);
            }
        }
    }

    /**
     * 拒绝完成了任务
     */
    private void taskBarNoFinish(IMMessage imMessage){
        // FLAG_ACTIVITY_NEW_TASK is required on these intents because they are started from the
        // application context rather than from an activity; the refusal text reaches
        // DialogActivity as type "10".
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String content =  imMessage.getContent().toString();
        intent.putExtra("content",content);
        intent.putExtra("type", "10");
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 邀请入驻观察员
     */
    private void addShowRoomPeople(IMMessage imMessage){
        // The five extension keys userId, face, nickName, rName and roomId must all be present,
        // since each is read with toString without a null check; DialogActivity receives them with
        // type "7".
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String content =  imMessage.getContent().toString();
        String userId = imMessage.getRemoteExtension().get("userId").toString();
        String face = imMessage.getRemoteExtension().get("face").toString();
        String nickName = imMessage.getRemoteExtension().get("nickName").toString();
        String rName = imMessage.getRemoteExtension().get("rName").toString();
        String roomId = imMessage.getRemoteExtension().get("roomId").toString();
        L.e("message="+imMessage.getRemoteExtension());
        intent.putExtra("type", "7");
        intent.putExtra("content",content);
        intent.putExtra("userId",userId);
        intent.putExtra("face",face);
        intent.putExtra("nickName",nickName);
        intent.putExtra("rName",rName);
        intent.putExtra("roomId",roomId);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 跳转 翻译订单Activity
     */
    private void aboutTranslation(IMMessage imMessage){
        // checkTransType selects the screen: a value containing about_translation opens
        // TranslateOrderActivity and one containing company_translation opens BeCalledActivity.
        Map msg = imMessage.getRemoteExtension();
        Intent intent = new Intent();
        if (msg.get("checkTransType").toString().contains("about_translation")) {
            intent.setClass(mContext.getApplicationContext(), TranslateOrderActivity.class);
        } else if(msg.get("checkTransType").toString().contains("company_translation")) {
            intent.setClass(mContext.getApplicationContext(), BeCalledActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        L.e("message="+imMessage.getRemoteExtension());
        // The whole remote extension map is wrapped in SerializableMap so it can go into the
        // Bundle as one Serializable under "translate_message", the same key intentTag uses for
        // tag 4.
        SerializableMap myMap=new SerializableMap();//定义自定义SerializableMap类
        myMap.setMap(imMessage.getRemoteExtension());
        Bundle bundle=new Bundle();//创建Bundle对象
        bundle.putSerializable("translate_message", myMap);
        intent.putExtras(bundle);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 添加或解雇
     */
    private void addOrEliminate(IMMessage imMessage){
        // Used for both hiring and dismissal; only the message text reaches DialogActivity, as
        // type "4".
        String content =  imMessage.getContent().toString();
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("content",content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 确认完成任务，弹出提示
     */
    private void taskBarMessageTranslate(IMMessage imMessage) {
        // Requires "face" and "oId" in the extension; the order id is passed on as "order_id" with
        // dialog type "3".
        String content =  imMessage.getContent().toString();
        String face = imMessage.getRemoteExtension().get("face").toString();
        String orderId = imMessage.getRemoteExtension().get("oId").toString();
        Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("content",content);
        intent.putExtra("face",face);
        intent.putExtra("order_id",orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 跳 加入  和  邀请第三方Activity
     */
    private void addRoomThird(IMMessage imMessage) {
        Map msg = imMessage.getRemoteExtension();
        L.e("收到的消息msg=" + msg.toString());
        // The room name is the text after the first comma of remind: "InvitePeople,Room A" gives
        // "Room A"; with no comma indexOf returns -1, the substring starts at 0 and the whole
        // remind string is used.
        String roomName = msg.get("remind").toString().substring(msg.get("remind").toString().indexOf(",") + 1, msg.get("remind").toString().length());

        // Missing keys leave earlier values in the fields, so an invite without nickName passes on
        // the nickname from a previous invite.
        if (msg.containsKey("nickName") && msg.get("nickName") != null) {
            mNickName = msg.get("nickName").toString();
        }
        if (msg.containsKey("header") && msg.get("header") != null) {
            mHeader = msg.get("header").toString();
        }


        if (msg.containsKey("teamId") && msg.get("teamId") != null) {
            mTeamId = msg.get("teamId").toString();
        } else {
            mTeamId = "";
        }
        if (msg.containsKey("translation_user") && msg.get("translation_user") != null) {
            mTranslationUser = msg.get("translation_user").toString();
        }
        // transType has no null check, so every invite must carry it.
        String transType = msg.get("transType").toString();

        Intent intent = new Intent(mContext.getApplicationContext(), InvitingThirdActivity.class);
        // Only this foreground path adds type "5"; the background notification for tag 8 builds
        // the same extras without it.
        intent.putExtra("type", "5");
        intent.putExtra("room_name", roomName);
        intent.putExtra("teamId", mTeamId);
        intent.putExtra("transType", transType);
        intent.putExtra("nickName", mNickName);
        intent.putExtra("header", mHeader);
        intent.putExtra("translation_user", mTranslationUser);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }


    /**
     * 前台消息,主要是订单处理
     */
    private void taskBarMessage(IMMessage imMessage) {

        // Code 1 covers both saveTaskOrder and transFinishTask: a finished task gets dialog type
        // "6", anything else type "2" plus the transAccid extra.
        if ("transFinishTask".equals(imMessage.getRemoteExtension().get("remind"))) {

            String face = imMessage.getRemoteExtension().get("face").toString();
            String content = imMessage.getContent().toString();
            String taskId = imMessage.getRemoteExtension().get("taskId").toString();


            Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);

            intent.putExtra("type", "6");
            intent.putExtra("content",content);
            intent.putExtra("face",face);
            intent.putExtra("task_id",taskId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.getApplicationContext().startActivity(intent);

        } else {
            String face = imMessage.getRemoteExtension().get("face").toString();
            String content = imMessage.getContent().toString();
            String taskId = imMessage.getRemoteExtension().get("taskId").toString();
            // transAccid is optional and defaults to an empty string, while face and taskId above
            // are required.
            String transAccid = "";
            if(imMessage.getRemoteExtension()!=null&&imMessage.getRemoteExtension().get("transAccid")!=null){
                transAccid = imMessage.getRemoteExtension().get("transAccid").toString();
            }

            Intent intent = new Intent(mContext.getApplicationContext(), DialogActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("content",content);
            intent.putExtra("face",face);
            intent.putExtra("task_id",taskId);
            intent.putExtra("transAccid",transAccid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.getApplicationContext().startActivity(intent);
        }
    }

    /**
     * 后台时发送通知栏消息
     */
    public void intentTag(IMMessage imMessage, int tag) {
        // Builds one notification with the message text as content and ticker, maximum priority
        // and all default sound, vibration and lights, then attaches a tap target chosen by tag
        // and posts it. A tag with no case below builds the notification but never posts it.
        Intent intent = null;
        // userType picks the main screen for tags 2, 6 and 7; it defaults to an empty string when
        // never saved, which tag 2 sends to UserMainActivity.
        String userType = SharedPreferencesHelper.getPrefString(mContext.getApplicationContext(), "userType", "");
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mContext.getApplicationContext())
                .setContentTitle("随译聊")
                .setContentText(imMessage.getContent().toString())
                .setSmallIcon(R.mipmap.logo).setAutoCancel(true).setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.mipmap.logo))
                .setTicker(imMessage.getContent().toString()).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL);


        switch (tag) {
            case 1:
                intent = new Intent(mContext.getApplicationContext(), TasksDetailsActivity.class);
                intent.putExtra("EXTRA_TASK_DATA", imMessage.getRemoteExtension().get("taskId").toString());
                // Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT; since
                // extras do not count when the system matches intents, a later notification for
                // the same activity replaces the extras of the earlier one, so two task
                // notifications both open the newer taskId.
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 2:
                intent = new Intent();
                // Type 1 and any unknown type open UserMainActivity, types 2 and 4 open
                // TranslateMainActivity, and type 3 opens CompanyUserMainActivity.
                if (userType.equals("1")) {
                    intent.setClass(mContext.getApplicationContext(), UserMainActivity.class);
                } else if (userType.equals("2") || userType.equals("4")) {
                    intent.setClass(mContext.getApplicationContext(), TranslateMainActivity.class);
                } else if (userType.equals("3")) {
                    intent.setClass(mContext.getApplicationContext(), CompanyUserMainActivity.class);
                } else {
                    intent.setClass(mContext.getApplicationContext(), UserMainActivity.class);
                }
                PendingIntent pendingIntent2 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent2);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 3:
                // Silences any ringtone still playing from startAlarm before posting.
                stopPlayer();
                intent = new Intent(mContext.getApplicationContext(), ReleaseActivity.class);
                PendingIntent pendingIntent3 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent3);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 4:
                // Same checkTransType choice as aboutTranslation, with the extension map passed
                // under the same "translate_message" key.
                if (imMessage.getRemoteExtension().get("checkTransType").toString().contains("about_translation")) {
                    intent = new Intent(mContext.getApplicationContext(), TranslateOrderActivity.class);
                } else if (imMessage.getRemoteExtension().get("checkTransType").toString().contains("company_translation")) {
                    intent = new Intent(mContext.getApplicationContext(), BeCalledActivity.class);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SerializableMap myMap = new SerializableMap();//定义自定义SerializableMap类
                myMap.setMap(imMessage.getRemoteExtension());
                L.e("翻译官接了你的任务", myMap.getMap().toString());
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putSerializable("translate_message", myMap);
                intent.putExtras(bundle);
                PendingIntent pendingIntent4 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent4);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 5:
                intent = new Intent(mContext.getApplicationContext(), OrderInfoActivity.class);
                // oId must be present in the extension; it is passed on together with MyOrMessage
                // set to "Message".
                intent.putExtra("MyOrMessage", "Message");
                intent.putExtra("oId", imMessage.getRemoteExtension().get("oId").toString());
                PendingIntent pendingIntent5 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent5);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 6:
                intent = new Intent();
                // Unlike tag 2 there is no fallback branch, so a class is set only for user types
                // 1, 2, 3 and 4.
                if (userType.equals("2") || userType.equals("4")) {
                    intent.setClass(mContext.getApplicationContext(), TranslateMainActivity.class);
                } else if (userType.equals("3")) {
                    intent.setClass(mContext.getApplicationContext(), CompanyUserMainActivity.class);
                } else if (userType.equals("1")) {
                    intent.setClass(mContext.getApplicationContext(), UserMainActivity.class);
                }
                PendingIntent pendingIntent6 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent6);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 7:
                intent = new Intent();
                if (userType.equals("2") || userType.equals("4")) {
                    intent.setClass(mContext.getApplicationContext(), TranslateMainActivity.class);
                } else if (userType.equals("3")) {
                    intent.setClass(mContext.getApplicationContext(), CompanyUserMainActivity.class);
                } else if (userType.equals("1")) {
                    intent.setClass(mContext.getApplicationContext(), UserMainActivity.class);
                }
                PendingIntent pendingIntent7 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent7);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;

            case 8:
                // Repeats addRoomThird's extraction, updating the same shared nickname, header,
                // translation-user and team fields, but sends no type extra.
                Map msg = imMessage.getRemoteExtension();
                String roomName = msg.get("remind").toString().substring(msg.get("remind").toString().indexOf(",") + 1, msg.get("remind").toString().length());
                if (msg.containsKey("nickName") && msg.get("nickName") != null) {
                    mNickName = msg.get("nickName").toString();
                }
                if (msg.containsKey("header") && msg.get("header") != null) {
                    mHeader = msg.get("header").toString();
                }
                if (msg.containsKey("translation_user") && msg.get("translation_user") != null) {
                    mTranslationUser = msg.get("translation_user").toString();
                }
                if (msg.containsKey("teamId") && msg.get("teamId") != null) {
                    mTeamId = msg.get("teamId").toString();
                } else {
                    mTeamId = "";
                }
                String transType = msg.get("transType").toString();

                intent = new Intent(mContext.getApplicationContext(), InvitingThirdActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                L.e("翻译官接了你的任务", msg.toString());
                intent.putExtra("room_name", roomName);
                intent.putExtra("teamId", mTeamId);
                intent.putExtra("transType", transType);
                intent.putExtra("nickName", mNickName);
                intent.putExtra("header", mHeader);
                intent.putExtra("translation_user", mTranslationUser);

                PendingIntent pendingIntent8 = PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notifyBuilder.setContentIntent(pendingIntent8);
                myManager.notify(NOTIFICATION_BASE_NUMBER, notifyBuilder.build());
                break;
        }
    }

    /**
     * Starts the looping default ringtone and a countdown of 30000 ms ticking every 1000 ms, so
     * about 30 onTick calls, whose onFinish stops it. A fresh TimeCount is made and mIsStop
     * cleared on every call, but playback and the countdown only start when no player exists yet;
     * if one is already ringing, the new timer is left unstarted.
     */
    private void startAlarm(Context context) {
        //设置运行时间
        mTimeCount = new TimeCount(30000, 1000);
        mIsStop = false;

        if (mMediaPlayer == null) {
            // Either a null ringtone URI or a failed create leaves mMediaPlayer null and skips the
            // countdown, so the next startAlarm tries again.
            Uri ringtone = getSystemDefultRingtoneUri(context);
            mMediaPlayer = ringtone == null ? null : MediaPlayer.create(context, ringtone);
            if (mMediaPlayer == null) {
                // 没有设置铃声（或静音），不响铃
                return;
            }
            // Exceptions from these calls are only printed; start still runs afterwards.
            try {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
            //开始计数
            mTimeCount.start();
        }
    }


    /**
     * Reads the user's current default phone ringtone, not the notification sound.
     */
    private Uri getSystemDefultRingtoneUri(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    }


    /**
     * 关闭消息提示音
     */
    public void stopPlayer() {
        // Any exception is caught and the field is nulled, so after every call mMediaPlayer is
        // null and the next startAlarm creates a new player.
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } else {
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer = null;
        }
    }

    /**
     * 停止定时  如果已经接单
     */
    public void stopTime() {
        // Only sets the flag; the next onTick sees it and asks mHandler to cancel the countdown,
        // which then skips onFinish, so silencing the ringtone is left to stopPlayer.
        mIsStop = true;
    }

    /**
     * CountDownTimer that checks mIsStop on each tick while the ringtone loops, and stops the
     * player when the full time elapses.
     */
    class TimeCount extends CountDownTimer {
        /***
         * 构造方法
         *
         * @param millisInFuture    计时总时间
         * @param countDownInterval 每步时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                // Ends the ringtone when the countdown runs out without stopTime having been
                // called.
                stopPlayer();
            } catch (Exception e) {

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                L.e("正在计时 10秒，当前几秒=" + millisUntilFinished);
                // While not stopped, each tick reattaches a completion listener that restarts
                // looping playback, so a player that reaches its end is started again.
                if (!mIsStop) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.start();
                            }
                        });
                    }
                } else {
                    // Cancelling goes through mHandler message 0, and the handler also clears
                    // mTimeCount.
                    mHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
