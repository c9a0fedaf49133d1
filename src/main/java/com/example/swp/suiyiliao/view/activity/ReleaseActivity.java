package com.example.swp.suiyiliao.view.activity;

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

    private Observer<List<IMMessage>> mObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                Map<String, Object> ext = message.getRemoteExtension();
                if (ext == null || ext.get("remind") == null) {
                    continue;
                }
                if ("receiptOrder".equals(ext.get("remind").toString())) {
                    mTvState.setText(R.string.app_order_received);
                } else if ("seekTrans".equals(ext.get("remind").toString())) {
                    Intent intent = new Intent(ReleaseActivity.this, CallActivity.class);
                    intent.putExtra("RoomF", ext.get("meeting_name").toString());
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, false);
    }
}
