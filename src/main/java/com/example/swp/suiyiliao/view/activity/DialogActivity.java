/*
 * Shows a full-screen prompt chosen by the "type" intent extra and sends the user onward depending
 * on which button is pressed. onCreate builds the layout, initView looks up the shared title,
 * message, avatar, divider and two buttons, and initData reads the extras for the type, shows or
 * hides those views and attaches click listeners that start the next page and then finish this
 * one. For type "5" a 30-second timer posts message 0 to mHandler, which closes the page, and
 * onDestroy clears that handler. onKeyDown keeps type "1" on screen when Back is pressed.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.BaseConstants;

/**
 * <p>
 * ClassName: DialogActivity.java
 * <p>
 * Function: 透明页面，弹出提示（当账号在别处登录时，显示提示弹窗）
 */
public class DialogActivity extends Activity {
    private TextView mTvTitle, mTvMessage, mTvCancel, mTvCommit; //控件
    /**
     * Read from the "type" extra in initData and consulted again in onKeyDown to decide whether
     * Back may close the page.
     */
    private String mType; //弹窗类型
    /**
     * Only filled for type "1", where it is passed on to LoginActivity in the "account" extra.
     */
    private String mAccount;//用户的账号id！
    private View mLine2;//分割线2
    private CircleImageView mCivHeader;//用户头像
    /**
     * 拒绝弹窗倒计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
            }
        }
    };

    //-----------------------onCreate------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog);
        initView();//初始化控件
        initData();
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mCivHeader = (CircleImageView) findViewById(R.id.civ_header);
        mLine2 = findViewById(R.id.line2);
    }

    private void initData() {
        mType = getIntent().getStringExtra("type");
        // Touches outside the dialog area do not close the page, so it ends through its buttons,
        // Back, or the type "5" timer.
        setFinishOnTouchOutside(false);
        // Each branch compares mType with a fixed code, and a value matching none of them leaves
        // the layout as inflated with no listeners attached. The extra must be present, since
        // equals is called on it directly.
        if (mType.equals("1")) {//消息：当账号在别处被登录
            mAccount = getIntent().getStringExtra("account");
            mTvMessage.setText("您的账号在另外一处被登录！！");
            mTvCancel.setVisibility(View.GONE);//隐藏取消按钮
            mTvTitle.setVisibility(View.GONE);//隐藏提示
            mLine2.setVisibility(View.GONE);
            //---------------------------提交按钮-----------------------
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AppManager closes every page it tracks before LoginActivity starts, and the
                    // stored account id is handed over so the login page receives it.
                    AppManager.getAppManager().finishAllActivity();  //关闭所有页面
                    Intent intent = new Intent(DialogActivity.this, LoginActivity.class);
                    intent.putExtra("account", mAccount);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (mType.equals("2")) {//消息：其他人抢单
            // 其他人抢单信息
            String content = getIntent().getStringExtra("content");
            String face = getIntent().getStringExtra("face");
            final String taskId = getIntent().getStringExtra("task_id");
            final String transAccid = getIntent().getStringExtra("transAccid");
            mTvMessage.setText(content);
            mCivHeader.setVisibility(View.VISIBLE);
            // The default avatar is the placeholder while loading and also the error image, so a
            // face that fails to load still shows a picture.
            Glide.with(this)
                    .load(face)
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into(mCivHeader);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty treats null and "" alike. With no translator account the
                    // task details open for taskId; with one, a task chat session with that
                    // account is started instead.
                    if (TextUtils.isEmpty(transAccid)) {
                        //未抢到，其他人抢到
                        TasksDetailsActivity.start(DialogActivity.this, taskId);
                    } else {
                        //试译返回，跳转到聊天界面
                        SessionHelper.startTaskP2PSession(DialogActivity.this, transAccid, null, taskId, false);
                    }
                    finish();
                }
            });
        } else if (mType.equals("3")) {//订单被聊天发出者取消
            String content = getIntent().getStringExtra("content");
            String face = getIntent().getStringExtra("face");
            final String orderId = getIntent().getStringExtra("order_id");
            mTvMessage.setText(content);
            mCivHeader.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(face)
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into(mCivHeader);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DialogActivity.this, OrderInfoActivity.class);
                    // OrderInfoActivity receives "Message" under "MyOrMessage" and the order id
                    // under "oId".
                    intent.putExtra("MyOrMessage", "Message");
                    intent.putExtra("oId", orderId);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (mType.equals("4")) {//消息：通知商贸用户
            String content = getIntent().getStringExtra("content");
            mTvMessage.setText(content);
            // Title, cancel button and divider are hidden, leaving a single confirm button that
            // closes the page.
            mTvCancel.setVisibility(View.GONE);//隐藏取消按钮
            mLine2.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.GONE);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else if (mType.equals("5")) {//消息：同意语音或视频邀请

            // Room name, team id and translation type are captured as finals so the confirm
            // listener below can use them.
            final String roomName = getIntent().getStringExtra("room_name");
            final String teamId = getIntent().getStringExtra("teamId");
            final String transType = getIntent().getStringExtra("transType");
            mTvMessage.setText(this.getString(R.string.yaoqing_tishi));
            mTvTitle.setVisibility(View.GONE);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // transType picks the target. When it contains BaseConstants.ABOUT_TRANSLATION
                    // the call opens in CallActivity, otherwise in AnsweringActivity, which also
                    // gets the team id; both receive type "2" and the room name under "RoomF".
                    if (transType.contains(BaseConstants.ABOUT_TRANSLATION)){
                        intent.setClass(DialogActivity.this, CallActivity.class);
                    }else {
                        intent.setClass(DialogActivity.this, AnsweringActivity.class);
                        intent.putExtra("teamId", teamId);
                    }
                    intent.putExtra("type", "2");
                    intent.putExtra("RoomF", roomName);
                    startActivity(intent);
                    finish();
                }
            });
            // 三十秒后，自动拒绝邀请
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }, 30000);
        } else if (mType.equals("6")) {//消息：任务完成
            // The task-finished notice is a separate AlertDialog. show() is called first, then its
            // window content is replaced with dialog_task_finish and stretched to MATCH_PARENT
            // both ways.
            final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.dialog_task_finish);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before finishing so it does not outlive the page
                    // that created it.
                    mDialog.dismiss();
                    finish();
                }
            });
        } else if (mType.equals("7")) {//同意随易聊时的操作:信息:包括房主的信息，房间的信息
            // 随易聊房间用户邀请信息
            String content = getIntent().getStringExtra("content");
            final String roomUserFace = getIntent().getStringExtra("face");
            final String roomUserId = getIntent().getStringExtra("userId");
            final String roomUserName = getIntent().getStringExtra("nickName");
            final String RoomName = getIntent().getStringExtra("rName");
            final String roomId = getIntent().getStringExtra("roomId");
            mTvMessage.setText(content);
            mCivHeader.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(roomUserFace)
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into(mCivHeader);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ShowRoomsActivity.start gets "2", the room id and name, 0L and the room
                    // owner's face, nickname and user id read above.
                    ShowRoomsActivity.start(DialogActivity.this, "2", roomId,
                            RoomName, 0L, roomUserFace, roomUserName, roomUserId);

                    finish();
                }

            });
        } else if (mType.equals("10")) {//编辑页私信获赞提示
            String content = getIntent().getStringExtra("content");
            mTvCancel.setVisibility(View.GONE);//隐藏取消按钮
            mTvTitle.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
            mTvMessage.setText(content);
            // Like type "4", this leaves the relabelled confirm button as the only visible button,
            // and it just closes the page.
            mTvCommit.setText("我知道了");
            mTvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type "1" the method returns false and skips super.onKeyDown, so the default Back
        // handling does not run and the sign-out notice stays on screen. Other types finish and
        // still pass the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType.equals("1")) {
                return false;
            }
            //监听到返回按钮点击事件
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending type "5" timeout runnable and message 0, so finish is not called on
        // a page that is already destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
