package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class NewestHottestTopicActivity$$ViewBinder<T extends NewestHottestTopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flt, "field 'mFlt'");
        target.mFlt = (FrameLayout) finder.castView(view, R.id.flt, "field 'mFlt'");
        view = (View) finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
        target.mLltTitle = (LinearLayout) finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = (FrameLayout) finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = (View) finder.findRequiredView(source, R.id.lv_room, "field 'mLvRoom'");
        target.mLvRoom = (PullToRefreshListView) finder.castView(view, R.id.lv_room, "field 'mLvRoom'");
        view = (View) finder.findRequiredView(source, R.id.activity_newest_hottest_topic, "field 'mActivityNewestHottestTopic'");
        target.mActivityNewestHottestTopic = (RelativeLayout) finder.castView(view, R.id.activity_newest_hottest_topic, "field 'mActivityNewestHottestTopic'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mEtSearch = null;
        target.mIvClear = null;
        target.mFlt = null;
        target.mLltTitle = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mFltTitle = null;
        target.mLvRoom = null;
        target.mActivityNewestHottestTopic = null;
        target.mTvEmpty = null;
    }
}
