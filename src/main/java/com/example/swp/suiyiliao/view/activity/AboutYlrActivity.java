/*
 * Shows the About screen: a title, plus the app's version name from BuildConfig formatted into the
 * about_version text. The back arrow closes the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.BuildConfig;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;

//关于随译聊
public class AboutYlrActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_ylr;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set_about);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    /**
     * No toolbar setup is needed, because the layout supplies its own title and back views.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Back only finishes this activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
