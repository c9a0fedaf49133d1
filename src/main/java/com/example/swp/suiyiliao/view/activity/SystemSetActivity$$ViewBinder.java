/*
 * Connects the SystemSetActivity layout to that activity's fields. bind looks up each view by id
 * through the ButterKnife Finder and casts it into the matching field. For the six setting rows
 * and the exit button, it also sends taps to the one onViewClicked method, which tells them apart
 * by the view it receives. The title bar, mView and the switch button are bound as fields only.
 * unbind clears the same ten fields, so none of them can be read before bind has run.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SystemSetActivity$$ViewBinder<T extends SystemSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised when this id is
    // missing from the layout. Each id used here must therefore exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rlt_change_phone, "field 'mRltChangePhone' and method 'onViewClicked'");
    target.mRltChangePhone = finder.castView(view, R.id.rlt_change_phone, "field 'mRltChangePhone'");
    // DebouncingOnClickListener drops repeated taps that arrive in rapid succession, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All seven listeners call the same method and pass the tapped view p0, so the handler has
        // to branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_change_payment_password, "field 'mRltChangePaymentPassword' and method 'onViewClicked'");
    target.mRltChangePaymentPassword = finder.castView(view, R.id.rlt_change_payment_password, "field 'mRltChangePaymentPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_change_login_password, "field 'mRltChangeLoginPassword' and method 'onViewClicked'");
    target.mRltChangeLoginPassword = finder.castView(view, R.id.rlt_change_login_password, "field 'mRltChangeLoginPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_feed_help, "field 'mRltFeedHelp' and method 'onViewClicked'");
    target.mRltFeedHelp = finder.castView(view, R.id.rlt_feed_help, "field 'mRltFeedHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_version, "field 'mRltVersion' and method 'onViewClicked'");
    target.mRltVersion = finder.castView(view, R.id.rlt_version, "field 'mRltVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_about, "field 'mRltAbout' and method 'onViewClicked'");
    target.mRltAbout = finder.castView(view, R.id.rlt_about, "field 'mRltAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only fields are set: the title bar, mView and the switch button get no click
    // handler in this binder.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = finder.castView(view, R.id.view, "field 'mView'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.switch_button, "field 'mSwitchButton'");
  }

  /**
   * Nulls every field bound above. The click listeners attached in bind stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mRltChangePhone = null;
    target.mRltChangePaymentPassword = null;
    target.mRltChangeLoginPassword = null;
    target.mRltFeedHelp = null;
    target.mRltVersion = null;
    target.mRltAbout = null;
    target.mBtnExit = null;
    target.mTitleBar = null;
    target.mView = null;
    target.mSwitchButton = null;
  }
}
