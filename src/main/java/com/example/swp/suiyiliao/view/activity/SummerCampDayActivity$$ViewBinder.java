/*
 * Binds SummerCampDayActivity's views with ButterKnife: bind looks up each view by id in the
 * source, casts it and stores it in the target's field, and gives the back button a click listener
 * that calls target.onClick(); unbind clears the same seven fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SummerCampDayActivity$$ViewBinder<T extends SummerCampDayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the description text names the field
        // and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores clicks that arrive before it re-enables after a handled
        // one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = finder.findRequiredView(source, R.id.lv_summer_camp, "field 'mLvSummerCamp'");
        target.mLvSummerCamp = finder.castView(view, R.id.lv_summer_camp, "field 'mLvSummerCamp'");
        // The layout's root view is bound as well.
        view = finder.findRequiredView(source, R.id.activity_summer_camp_day, "field 'mActivitySummerCampDay'");
        target.mActivitySummerCampDay = finder.castView(view, R.id.activity_summer_camp_day, "field 'mActivitySummerCampDay'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the back view.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mFltTitle = null;
        target.mLvSummerCamp = null;
        target.mActivitySummerCampDay = null;
    }
}
