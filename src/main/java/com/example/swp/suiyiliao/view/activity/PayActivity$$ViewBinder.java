/*
 * Connects PayActivity's fields to the views of its inflated layout, and detaches them again.
 * ButterKnife.bind(this) in PayActivity finds this class by name and calls bind. bind looks up
 * each required view by id in the source, casts it and stores it in the matching field of the
 * target. Only the red-packet row also gets a click handler. unbind clears the same fields so the
 * activity no longer refers to those views.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.MyListView;
import com.yilinrun.library.widget.TitleBar;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view1;
        // Each description string names the field or method being bound. ButterKnife uses it in
        // the error it raises when the id is not in the layout. castView then converts the view to
        // the field's declared type.
        view1 = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view1, R.id.title_bar, "field 'mTitleBar'");


        view1 = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view1, R.id.tv_money, "field 'tvMoney'");


        view1 = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
        target.tvAttention = finder.castView(view1, R.id.tv_attention, "field 'tvAttention'");


        view1 = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view1, R.id.tv_discount, "field 'tvDiscount'");


        view1 = finder.findRequiredView(source, R.id.rlt_packet, "field 'rltPacket' and method 'onViewClicked'");
        target.rltPacket = finder.castView(view1, R.id.rlt_packet, "field 'rltPacket'");
        // Only the red-packet row gets a listener. The debouncing wrapper drops a click that
        // follows another too closely, then hands the clicked view to onViewClicked, which
        // switches on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view1 = finder.findRequiredView(source, R.id.lv_payment, "field 'lvPayment'");
        target.lvPayment = finder.castView(view1, R.id.lv_payment, "field 'lvPayment'");


        view1 = finder.findRequiredView(source, R.id.tv_translation_type, "field 'mTvTranslationType'");
        target.mTvTranslationType = finder.castView(view1, R.id.tv_translation_type, "field 'mTvTranslationType'");


        view1 = finder.findRequiredView(source, R.id.tv_translation_price, "field 'mTvTranslationPrice'");
        target.mTvTranslationPrice = finder.castView(view1, R.id.tv_translation_price, "field 'mTvTranslationPrice'");


        view1 = finder.findRequiredView(source, R.id.tv_translation_time, "field 'mTvTranslationTime'");
        target.mTvTranslationTime = finder.castView(view1, R.id.tv_translation_time, "field 'mTvTranslationTime'");


        view1 = finder.findRequiredView(source, R.id.llt_pay_info, "field 'mLltPayInfo'");
        target.mLltPayInfo = finder.castView(view1, R.id.llt_pay_info, "field 'mLltPayInfo'");

    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the ten fields that bind assigns. The click listener set in bind stays on
        // the row view itself.
        target.mTitleBar = null;
        target.tvMoney = null;
        target.tvAttention = null;
        target.tvDiscount = null;
        target.rltPacket = null;
        target.lvPayment = null;
        target.mTvTranslationType = null;
        target.mTvTranslationPrice = null;
        target.mTvTranslationTime = null;
        target.mLltPayInfo = null;
    }
}
