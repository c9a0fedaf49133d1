/*
 * Wires EnterEnterpriseActivity to its layout: bind looks up each of the eight annotated views by
 * id, casts it into the matching field, and gives the two left and two right navigation views a
 * click listener that calls onViewClicked; unbind clears the same eight fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class EnterEnterpriseActivity$$ViewBinder<T extends EnterEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted string names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_to_left, "field 'ivToLeft' and method 'onViewClicked'");
    target.ivToLeft = finder.castView(view, R.id.iv_to_left, "field 'ivToLeft'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread runs, so a rapid double tap is counted once. All four navigation views forward to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_picture, "field 'isPicture'");
    target.isPicture = finder.castView(view, R.id.is_picture, "field 'isPicture'");
    view = finder.findRequiredView(source, R.id.iv_to_right, "field 'ivToRight' and method 'onViewClicked'");
    target.ivToRight = finder.castView(view, R.id.iv_to_right, "field 'ivToRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.rlt_left, "field 'rltLeft' and method 'onViewClicked'");
    target.rltLeft = finder.castView(view, R.id.rlt_left, "field 'rltLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_right, "field 'rltRight' and method 'onViewClicked'");
    target.rltRight = finder.castView(view, R.id.rlt_right, "field 'rltRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mTitleBar = null;
    target.tvContent = null;
    target.ivToLeft = null;
    target.isPicture = null;
    target.ivToRight = null;
    target.tvIndex = null;
    target.rltLeft = null;
    target.rltRight = null;
  }
}
