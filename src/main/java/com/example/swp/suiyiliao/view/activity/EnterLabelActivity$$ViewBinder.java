/*
 * Binds EnterLabelActivity's title bar and label list fields to their layout ids, failing if
 * either id is missing. unbind clears both fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class EnterLabelActivity$$ViewBinder<T extends EnterLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_label, "field 'mLvLabel'");
    target.mLvLabel = finder.castView(view, R.id.lv_label, "field 'mLvLabel'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mLvLabel = null;
  }
}
