/*
 * Connects PaymentActivity's view fields to the views in its layout and sends clicks from three of
 * them to its onClick. bind looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. unbind later sets the same twenty fields back to null so the target
 * no longer holds the views. Every lookup is required, so bind needs the layout to contain all
 * twenty ids; the description string is the text used to report a missing one.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

/**
 * The type parameter lets the same binder fill the fields of PaymentActivity or of any subclass of
 * it.
 */
public class PaymentActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each cast, the field holds that same view
    // object.
    View view;
    // The description names both the field and the click method, so a missing back button is
    // reported as breaking both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debounced listener filters rapid repeat clicks before doClick. It passes the tapped view
    // on so onClick can branch on its id.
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
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_translation_type, "field 'mTvTranslationType'");
    target.mTvTranslationType = finder.castView(view, R.id.tv_translation_type, "field 'mTvTranslationType'");
    view = finder.findRequiredView(source, R.id.tv_translation_price, "field 'mTvTranslationPrice'");
    target.mTvTranslationPrice = finder.castView(view, R.id.tv_translation_price, "field 'mTvTranslationPrice'");
    view = finder.findRequiredView(source, R.id.tv_translation_time, "field 'mTvTranslationTime'");
    target.mTvTranslationTime = finder.castView(view, R.id.tv_translation_time, "field 'mTvTranslationTime'");
    view = finder.findRequiredView(source, R.id.llt_pay_info, "field 'mLltPayInfo'");
    target.mLltPayInfo = finder.castView(view, R.id.llt_pay_info, "field 'mLltPayInfo'");
    // The red packet row is the second of the three views whose clicks go to the same onClick.
    view = finder.findRequiredView(source, R.id.rlt_packet, "field 'mRltPacket' and method 'onClick'");
    target.mRltPacket = finder.castView(view, R.id.rlt_packet, "field 'mRltPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five radio buttons and their group are only stored here; what a selection does is set up
    // by the activity's own listener.
    view = finder.findRequiredView(source, R.id.rb_company, "field 'mRbCompany'");
    target.mRbCompany = finder.castView(view, R.id.rb_company, "field 'mRbCompany'");
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'mRbBalance'");
    target.mRbBalance = finder.castView(view, R.id.rb_balance, "field 'mRbBalance'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'mRbAlipay'");
    target.mRbAlipay = finder.castView(view, R.id.rb_alipay, "field 'mRbAlipay'");
    view = finder.findRequiredView(source, R.id.rb_we_chat, "field 'mRbWeChat'");
    target.mRbWeChat = finder.castView(view, R.id.rb_we_chat, "field 'mRbWeChat'");
    view = finder.findRequiredView(source, R.id.rb_unionPay, "field 'mRbUnionPay'");
    target.mRbUnionPay = finder.castView(view, R.id.rb_unionPay, "field 'mRbUnionPay'");
    view = finder.findRequiredView(source, R.id.rg_payment_type, "field 'mRgPaymentType'");
    target.mRgPaymentType = finder.castView(view, R.id.rg_payment_type, "field 'mRgPaymentType'");
    // The submit button is the third click source; onClick starts the payment that matches the
    // current selection.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mTvMoney = null;
    target.mTvAttention = null;
    target.mTvDiscount = null;
    target.mTvTranslationType = null;
    target.mTvTranslationPrice = null;
    target.mTvTranslationTime = null;
    target.mLltPayInfo = null;
    target.mRltPacket = null;
    target.mRbCompany = null;
    target.mRbBalance = null;
    target.mRbAlipay = null;
    target.mRbWeChat = null;
    target.mRbUnionPay = null;
    target.mRgPaymentType = null;
    target.mBtnCommit = null;
  }
}
