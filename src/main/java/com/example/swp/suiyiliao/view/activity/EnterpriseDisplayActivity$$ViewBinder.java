/*
 * Binds an EnterpriseDisplayActivity's views to its fields through ButterKnife's Finder. bind
 * looks up each id in source, casts the view to the field's type and stores it on the target. The
 * back, contact and call views also get a click listener that forwards to the target's
 * onViewClicked. unbind nulls the same fields, so none of them may be read before bind or after
 * unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class EnterpriseDisplayActivity$$ViewBinder<T extends EnterpriseDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is not in the source view tree, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.wb_view, "field 'mWebView'");
    // castView uses the description only to build its error message when the found view does not
    // match the field's declared type.
    target.mWebView = finder.castView(view, R.id.wb_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener lets through only the first of clicks arriving together, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one target method can serve the back, contact and call
        // views by checking its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_enterprise, "field 'mActivityEnterprise'");
    target.mActivityEnterprise = finder.castView(view, R.id.activity_enterprise, "field 'mActivityEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.rlt_bg, "field 'rltBg'");
    target.rltBg = finder.castView(view, R.id.rlt_bg, "field 'rltBg'");
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_bottom, "field 'lltBottom'");
    target.lltBottom = finder.castView(view, R.id.llt_bottom, "field 'lltBottom'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields set in bind; the click listeners stay on the views themselves.
    target.mWebView = null;
    target.myProgressBar = null;
    target.ivBack = null;
    target.mActivityEnterprise = null;
    target.tvMessage = null;
    target.ivBg = null;
    target.rltBg = null;
    target.btnContact = null;
    target.btnCall = null;
    target.lltBottom = null;
  }
}
