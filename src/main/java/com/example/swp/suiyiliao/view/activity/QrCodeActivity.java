package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 我的二维码 of a VIP user: avatar, nickname and the code.
 */
public class QrCodeActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        UserPhotoUtil.isUserTypePhoto(this, (ImageView) findViewById(R.id.civ_header),
                SharedPreferencesHelper.getPrefString(this, "userface", ""));
        ((TextView) findViewById(R.id.tv_name)).setText(SharedPreferencesHelper.getPrefString(this, "nickName", ""));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.my_qr_code));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }
}
