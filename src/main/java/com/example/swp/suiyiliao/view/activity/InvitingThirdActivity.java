/*
 * Shows an invitation to join another user's call, filled from the nickName, room_name and header
 * extras. A 30-second delayed Runnable stops the ring and closes the screen. Tapping either button
 * cancels it, stops the ring and finishes; the join button first starts CallActivity or
 * AnsweringActivity, depending on transType. onDestroy also removes the pending timeout.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.MonitorUtils;

/**
 * 被邀请加入第三方通话：加入或拒绝，30秒不处理自动关闭
 */
public class InvitingThirdActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Handler mHandler = new Handler();
    /**
     * Posted once in initData. It runs only if neither button is tapped first.
     */
    private Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            stopRing();
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_called;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_nickname)).setText(getIntent().getStringExtra("nickName") + getString(R.string.app_invite_call));
        ((TextView) findViewById(R.id.tv_translation_content)).setText(getIntent().getStringExtra("room_name"));
        ((TextView) findViewById(R.id.tv_contact)).setText(R.string.app_join);
        // The same default image is used as placeholder and error, so a missing or failed header
        // URL still shows a picture.
        Glide.with(this).load(getIntent().getStringExtra("header")).placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header).into((ImageView) findViewById(R.id.civ_header));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // 30000 ms is the 30-second limit before the invitation closes on its own.
        mHandler.postDelayed(mTimeout, 30000);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_hang).setOnClickListener(this);
        findViewById(R.id.tv_contact).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The timeout is removed first, so it cannot run stopRing and finish a second time.
        mHandler.removeCallbacks(mTimeout);
        stopRing();
        if (view.getId() == R.id.tv_contact) {
            Intent intent = new Intent();
            String transType = getIntent().getStringExtra("transType");
            // A null transType takes the AnsweringActivity branch. contains matches the constant
            // anywhere in the string.
            if (transType != null && transType.contains(BaseConstants.ABOUT_TRANSLATION)) {
                intent.setClass(this, CallActivity.class);
            } else {
                intent.setClass(this, AnsweringActivity.class);
                // Only AnsweringActivity receives the teamId extra.
                intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
            }
            // Both targets get type "2" and the room name as "RoomF".
            intent.putExtra("type", "2");
            intent.putExtra("RoomF", getIntent().getStringExtra("room_name"));
            startActivity(intent);
        }
        // Reached for both buttons, so hanging up just stops the ring and closes.
        finish();
    }

    private void stopRing() {
        // Both the timer and the player of the shared MonitorUtils instance are stopped.
        MonitorUtils.getInstance(this).stopTime();
        MonitorUtils.getInstance(this).stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also covers leaving without a button, such as a back press, so the timeout never
        // runs on a destroyed screen.
        mHandler.removeCallbacks(mTimeout);
    }
}
