/*
 * Connects the task fragment to its layout: bind finds the task list and the root layout by id in
 * the source, raising an error if either is missing, casts them and stores them; unbind sets both
 * fields back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class AllTaskFragment$$ViewBinder<T extends AllTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_task, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_task, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rlt_tasl_fragment, "field 'mRltTaslFragment'");
    target.mRltTaslFragment = finder.castView(view, R.id.rlt_tasl_fragment, "field 'mRltTaslFragment'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mRltTaslFragment = null;
  }
}
