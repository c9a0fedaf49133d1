/*
 * Joins the voice room named by the RoomF extra as soon as data loads, and the state text shows
 * whether the join worked. The hang-up button leaves the room and closes the screen. Subclasses
 * override hangUp and use mRoomName to end the call their own way.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.L;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 语音通话：加入房间 RoomF，挂断后离开房间
 */
public class CallActivity extends BaseAppCompatActivity {

    protected String mRoomName;
    protected TextView mTvState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvState = (TextView) findViewById(R.id.tv_state);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mRoomName = getIntent().getStringExtra("RoomF");
        // RTC is enabled before the join, and the join is audio only.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().joinRoom2(mRoomName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // Speakerphone is switched on only after a successful join.
                AVChatManager.getInstance().setSpeaker(true);
                mTvState.setText(R.string.app_in_call);
            }

            @Override
            public void onFailed(int code) {
                L.e("加入房间失败：" + code);
                // A failure code and an exception both leave the same failed text. Only the code
                // is logged.
                mTvState.setText(R.string.app_call_failed);
            }

            @Override
            public void onException(Throwable throwable) {
                mTvState.setText(R.string.app_call_failed);
            }
        });
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
    }

    /**
     * The room is left before finish. An override that skips this call must leave the room itself.
     */
    protected void hangUp() {
        AVChatManager.getInstance().leaveRoom2(mRoomName, null);
        finish();
    }
}
