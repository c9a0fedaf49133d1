/*
 * Binds the view fields of a ContactsDetailActivity to views that it looks up by resource id in
 * the given source. It also routes clicks on the back icon, the check row and the commit button to
 * the activity's single onClick method. bind fills the fields and attaches the listeners, and
 * unbind clears the fields again. Each lookup passes a description string that names the field,
 * and that string is what the error reports when the view is missing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class ContactsDetailActivity$$ViewBinder<T extends ContactsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when an id is absent from the source, so any layout used with
   * this activity must contain all thirteen ids. castView then checks that each found view matches
   * its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. This means a double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'mTvMember'");
    target.mTvMember = finder.castView(view, R.id.tv_member, "field 'mTvMember'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_member, "field 'mIvMember'");
    target.mIvMember = finder.castView(view, R.id.iv_member, "field 'mIvMember'");
    view = finder.findRequiredView(source, R.id.iv_checked, "field 'mIvChecked'");
    target.mIvChecked = finder.castView(view, R.id.iv_checked, "field 'mIvChecked'");
    // The row view itself gets the click listener, so a tap anywhere on it toggles the check mark.
    view = finder.findRequiredView(source, R.id.rlt_checked, "field 'mRltChecked' and method 'onClick'");
    target.mRltChecked = finder.castView(view, R.id.rlt_checked, "field 'mRltChecked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  /**
   * Only the fields are cleared here. The click listeners attached in bind stay on the views and
   * still point at the target.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mTvMember = null;
    target.mView = null;
    target.mTvName = null;
    target.mIvMember = null;
    target.mIvChecked = null;
    target.mRltChecked = null;
    target.mBtnCommit = null;
    target.mTvPhone = null;
  }
}
