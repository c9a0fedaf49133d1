/*
 * Connects CultureHistoryActivity's view fields to its layout. bind looks up each id in the source
 * and casts the view into the matching field of the target. It also gives the back and right-text
 * views debounced click listeners that call the target's onClick. Every lookup is required, so a
 * layout missing any of these ids makes bind fail. unbind sets all nine fields back to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class CultureHistoryActivity$$ViewBinder<T extends CultureHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. A listener is attached to it before the next
        // lookup reassigns it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // The right-text view shares target.onClick with the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.activity_culture_history, "field 'mActivityCultureHistory'");
        target.mActivityCultureHistory = finder.castView(view, R.id.activity_culture_history, "field 'mActivityCultureHistory'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
        target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay on the views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mIvRight = null;
        target.mFltTitle = null;
        target.mWebView = null;
        target.mActivityCultureHistory = null;
        target.mProgressBar = null;
        target.mLltTitle = null;
    }
}
