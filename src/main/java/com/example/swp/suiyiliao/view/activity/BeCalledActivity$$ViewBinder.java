/*
 * Connects the views of the be-called screen to the activity's fields and forwards taps on two of
 * them to its onClick. bind looks up each view by id in the source, casts it to the field's type
 * and stores it. The hang and contact views also get click listeners. unbind clears every field
 * that bind set.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;

public class BeCalledActivity$$ViewBinder<T extends BeCalledActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // six views must exist in the layout.
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_translation_content, "field 'mTvTranslationContent'");
    target.mTvTranslationContent = finder.castView(view, R.id.tv_translation_content, "field 'mTvTranslationContent'");
    view = finder.findRequiredView(source, R.id.tv_hang, "field 'mTvHang' and method 'onClick'");
    target.mTvHang = finder.castView(view, R.id.tv_hang, "field 'mTvHang'");
    // The debouncing listener passes a tap on only when no other debounced tap is pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_be_called, "field 'mRltBeCalled'");
    target.mRltBeCalled = finder.castView(view, R.id.rlt_be_called, "field 'mRltBeCalled'");
  }

  @Override
  public void unbind(T target) {
    target.mCivHeader = null;
    target.mTvNickname = null;
    target.mTvTranslationContent = null;
    target.mTvHang = null;
    target.mTvContact = null;
    target.mRltBeCalled = null;
  }
}
