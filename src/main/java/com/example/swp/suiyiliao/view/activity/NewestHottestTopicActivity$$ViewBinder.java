/*
 * Binds NewestHottestTopicActivity's views for ButterKnife. bind looks up each required view by id
 * in source, casts it into the matching target field, and attaches the back, clear and right-text
 * views to the target's single onClick through debouncing listeners. unbind nulls the same twelve
 * fields. The target's fields must be reachable from this package and typed to match the views in
 * the layout, or the cast fails.
 */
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
        // One local is reused for every lookup, so each listener is attached right after its view
        // is found, before the variable moves on.
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one onClick, so the target has to tell them
                // apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flt, "field 'mFlt'");
        target.mFlt = finder.castView(view, R.id.flt, "field 'mFlt'");
        view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
        target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The right image is bound as a field only; no click listener is attached to it.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = finder.findRequiredView(source, R.id.lv_room, "field 'mLvRoom'");
        target.mLvRoom = finder.castView(view, R.id.lv_room, "field 'mLvRoom'");
        view = finder.findRequiredView(source, R.id.activity_newest_hottest_topic, "field 'mActivityNewestHottestTopic'");
        target.mActivityNewestHottestTopic = finder.castView(view, R.id.activity_newest_hottest_topic, "field 'mActivityNewestHottestTopic'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    }

    /**
     * Only the field references are cleared; listeners set in bind stay on the views.
     */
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
