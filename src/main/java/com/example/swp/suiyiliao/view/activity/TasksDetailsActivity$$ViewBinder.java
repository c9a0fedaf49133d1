/*
 * Copies view references from an inflated layout into the fields of a TasksDetailsActivity and
 * later clears them. bind runs once per target: it looks up each resource id in source through the
 * ButterKnife finder and stores the result in the matching field. unbind sets the same nineteen
 * fields back to null so the views are no longer held. Both lists must stay in step with the @Bind
 * annotations in the activity, because every field assigned here is a package-visible member of
 * that class.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.MyGridView;

/**
 * The type parameter lets one binder serve TasksDetailsActivity or any subclass, with every field
 * reached through target.
 */
public class TasksDetailsActivity$$ViewBinder<T extends TasksDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its field description if the id is not found in source,
   * so one missing view stops the whole bind. castView then converts the found View to the field's
   * declared type, such as TextView or MyGridView, and reports the same description if the type
   * does not match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    // mViewTitle and mView are declared as plain View, so the found view is assigned directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
    target.mViewTitle = view;
    view = finder.findRequiredView(source, R.id.iv_t_photo, "field 'mIvTPhoto'");
    target.mIvTPhoto = finder.castView(view, R.id.iv_t_photo, "field 'mIvTPhoto'");
    view = finder.findRequiredView(source, R.id.tv_t_nickname, "field 'mTvTNickname'");
    target.mTvTNickname = finder.castView(view, R.id.tv_t_nickname, "field 'mTvTNickname'");
    view = finder.findRequiredView(source, R.id.tv_t_money, "field 'mTvTMoney'");
    target.mTvTMoney = finder.castView(view, R.id.tv_t_money, "field 'mTvTMoney'");
    view = finder.findRequiredView(source, R.id.tv_t_sign, "field 'mTvTSign'");
    target.mTvTSign = finder.castView(view, R.id.tv_t_sign, "field 'mTvTSign'");
    view = finder.findRequiredView(source, R.id.tv_t_language, "field 'mTvTLanguage'");
    target.mTvTLanguage = finder.castView(view, R.id.tv_t_language, "field 'mTvTLanguage'");
    view = finder.findRequiredView(source, R.id.tv_t_limit, "field 'mTvTLimit'");
    target.mTvTLimit = finder.castView(view, R.id.tv_t_limit, "field 'mTvTLimit'");
    view = finder.findRequiredView(source, R.id.tv_t_title, "field 'mTvTTitle'");
    target.mTvTTitle = finder.castView(view, R.id.tv_t_title, "field 'mTvTTitle'");
    view = finder.findRequiredView(source, R.id.tv_t_content, "field 'mTvTContent'");
    target.mTvTContent = finder.castView(view, R.id.tv_t_content, "field 'mTvTContent'");
    view = finder.findRequiredView(source, R.id.tv_t_pubtime, "field 'mTvTPubtime'");
    target.mTvTPubtime = finder.castView(view, R.id.tv_t_pubtime, "field 'mTvTPubtime'");
    view = finder.findRequiredView(source, R.id.rlt_t_content, "field 'mRltTContent'");
    target.mRltTContent = finder.castView(view, R.id.rlt_t_content, "field 'mRltTContent'");
    view = finder.findRequiredView(source, R.id.ntg_t_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.ntg_t_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
  }

  /**
   * Clears every field set in bind, in the same order. After this the activity must not touch its
   * bound views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mViewTitle = null;
    target.mIvTPhoto = null;
    target.mTvTNickname = null;
    target.mTvTMoney = null;
    target.mTvTSign = null;
    target.mTvTLanguage = null;
    target.mTvTLimit = null;
    target.mTvTTitle = null;
    target.mTvTContent = null;
    target.mTvTPubtime = null;
    target.mRltTContent = null;
    target.mGridView = null;
    target.mView = null;
  }
}
