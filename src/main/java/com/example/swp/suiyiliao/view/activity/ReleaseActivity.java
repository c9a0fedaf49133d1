/*
 * Waits, after a translation request is published, for NIM IM messages that carry a remind marker.
 * The observer built by waitForTranslator is registered in initData and removed in onDestroy using
 * the same instance. It updates the state text when the order is taken, and moves to CallActivity
 * when the translator starts the call.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

/**
 * 已发布的翻译需求：等待翻译官接单，翻译官进入房间后接通通话
 */
public class ReleaseActivity extends BaseAppCompatActivity {

    private TextView mTvState;
    /**
     * Kept so that onDestroy can unregister the exact observer that was registered.
     */
    private Observer<List<IMMessage>> mObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvState = (TextView) findViewById(R.id.tv_state);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_release);
    }

    @Override
    protected void initData() {
        mObserver = waitForTranslator(this, mTvState);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, true);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 呼叫方等待翻译官接听：receiptOrder 时更新 state，seekTrans 时进入消息所指的房间并关闭 screen
     */
    static Observer<List<IMMessage>> waitForTranslator(final Activity screen, final TextView state) {
        // Static, with the screen and the text view passed in, so another screen can reuse the
        // same waiting logic.
        return new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                for (IMMessage message : messages) {
                    Map<String, Object> ext = message.getRemoteExtension();
                    // Messages without a remote extension or without a remind key are skipped.
                    if (ext == null || ext.get("remind") == null) {
                        continue;
                    }
                    if ("receiptOrder".equals(ext.get("remind").toString())) {
                        state.setText(R.string.app_order_received);
                    } else if ("seekTrans".equals(ext.get("remind").toString())) {
                        Intent intent = new Intent(screen, CallActivity.class);
                        intent.putExtra("RoomF", ext.get("meeting_name").toString());
                        screen.startActivity(intent);
                        // The loop does not stop after finish, so later messages in the same batch
                        // are still handled.
                        screen.finish();
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, false);
    }
}
