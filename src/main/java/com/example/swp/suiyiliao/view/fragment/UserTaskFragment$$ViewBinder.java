/*
 * Connects the pull-to-refresh list and the five title-bar views of a UserTaskFragment to its
 * fields by id, with no click listeners; unbind sets the same six fields back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class UserTaskFragment$$ViewBinder<T extends UserTaskFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires its id; a layout that lacks any of the six ids makes the lookup fail with
   * the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptlv_user_task, "field 'mListView'");
    // castView converts the found view to the field's declared type, so a view of another class
    // under ptlv_user_task fails the cast.
    target.mListView = finder.castView(view, R.id.ptlv_user_task, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
  }

  /**
   * Clears exactly the six fields set by bind, so the fragment keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mFltTitle = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
