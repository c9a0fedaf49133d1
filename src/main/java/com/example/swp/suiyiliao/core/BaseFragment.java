/*
 * Abstract fragment base that inflates a layout chosen by the subclass and binds ButterKnife views
 * to it. It then runs the subclass hooks initData, initView and initListener in that order before
 * returning the view. Subclasses must call setRootView before the view is created, because
 * layoutId starts at 0. When the fragment is destroyed, OkHttp requests tagged with it are
 * cancelled.
 */
package com.example.swp.suiyiliao.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected int layoutId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        initView(rootView);
        initListener();
        return rootView;
    }

    protected void setRootView(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * 替换findviewById,用id去获取类型，不用强转
     *
     * @param id
     * @param <V>
     * @return
     */
    protected <V extends View> V $(int id) {
        return (V) rootView.findViewById(id);
    }

    protected abstract void initData();

    protected abstract void initView(View root);

    protected abstract void initListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
