/*
 * Links TaskActivity's title bar, tab strip and pager fields to their view ids. findRequiredView
 * fails with the quoted field name if an id is absent, and castView converts the found view to the
 * field's type. unbind clears the same three fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.PagerSlidingTabStrip;
import com.yilinrun.library.widget.TitleBar;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.psts_tabs, "field 'pstsTabs'");
    target.pstsTabs = finder.castView(view, R.id.psts_tabs, "field 'pstsTabs'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  /**
   * Sets to null every field that bind filled, so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.pstsTabs = null;
    target.vpPager = null;
  }
}
