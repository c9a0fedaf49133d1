/*
 * Plays the splash images one after another, then hands off to AppUMS.chooseRole and finishes.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BaseConstants;

/**
 * 启动页：依次显示启动图片，然后按登录角色进入首页或登录页
 */
public class SplashActivity extends BaseAppCompatActivity {
    private ImageView mIvSplash;
    private Drawable[] mImages;
    private int mIndex;
    private final Handler mHandler = new Handler();

    /**
     * Shows one image and reposts every 500 ms; with three images they appear at 0, 500 and 1000
     * ms and the hand-off runs at 1500 ms, while an empty array hands off at once.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mIndex < mImages.length) {
                mIvSplash.setImageDrawable(mImages[mIndex++]);
                mHandler.postDelayed(this, 500);
            } else {
                AppUMS.chooseRole(SplashActivity.this);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvSplash = (ImageView) findViewById(R.id.iv_splash);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        mImages = BaseConstants.getInstance(this).Images;
        mHandler.post(mNext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending step so chooseRole doesn't run after the screen is gone.
        mHandler.removeCallbacks(mNext);
    }
}
