/*
 * Looks up each view the activity needs inside source through the finder, casts it and stores it
 * in the matching field of the target. The back icon and the right-hand text also get click
 * listeners that forward to the target's onClick. unbind clears every field that bind set, so bind
 * must run again before those fields are used.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class EnterpriseManagementMemberActivity$$ViewBinder<T extends EnterpriseManagementMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener collapses rapid repeated taps, so one burst of taps reaches the
    // activity's onClick only once.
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
    view = finder.findRequiredView(source, R.id.tv_member, "field 'mTvMember'");
    target.mTvMember = finder.castView(view, R.id.tv_member, "field 'mTvMember'");
    view = finder.findRequiredView(source, R.id.lv_member, "field 'mLvMember'");
    target.mLvMember = finder.castView(view, R.id.lv_member, "field 'mLvMember'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to views from the old layout.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mTvMember = null;
    target.mLvMember = null;
    target.mTvEmpty = null;
    target.mScrollView = null;
  }
}
