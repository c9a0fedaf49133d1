/*
 * Binds OrdersActivity's title bar, tab strip and pager fields to views found by id in the source,
 * and clears those fields again on unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.PagerSlidingTabStrip;
import com.yilinrun.library.widget.TitleBar;

public class OrdersActivity$$ViewBinder<T extends OrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails on a wrong view type; the
    // quoted field name is used in those errors.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.psts_tabs, "field 'mPstsTabs'");
    target.mPstsTabs = finder.castView(view, R.id.psts_tabs, "field 'mPstsTabs'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
  }

  /**
   * Nulling the fields stops the activity from holding its views after unbind.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPstsTabs = null;
    target.mVpPager = null;
  }
}
