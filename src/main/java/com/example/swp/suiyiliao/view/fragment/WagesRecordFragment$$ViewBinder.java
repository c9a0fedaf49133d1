/*
 * Stores the list view lv_translation of a WagesRecordFragment in mLvTranslation and sets it back
 * to null on unbind.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class WagesRecordFragment$$ViewBinder<T extends WagesRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with "field 'mLvTranslation'" if the layout lacks lv_translation.
    view = finder.findRequiredView(source, R.id.lv_translation, "field 'mLvTranslation'");
    target.mLvTranslation = finder.castView(view, R.id.lv_translation, "field 'mLvTranslation'");
  }

  @Override
  public void unbind(T target) {
    target.mLvTranslation = null;
  }
}
