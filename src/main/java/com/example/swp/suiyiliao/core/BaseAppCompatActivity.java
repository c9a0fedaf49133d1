/*
 * Ties each activity's lifecycle to AppManager and OkHttpUtils: a created activity is added to
 * AppManager, and on destroy its tagged requests are cancelled and AppManager is told to finish
 * it. Subclasses supply only the layout id and the four init hooks.
 */
package com.example.swp.suiyiliao.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.swp.suiyiliao.utils.AppManager;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, then runs the init hooks in order.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView because it looks up views in the layout just set;
        // initViews runs after it, so it can use the bound fields.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initToolbar(savedInstanceState);
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks don't run against a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
