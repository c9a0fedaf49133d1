/*
 * Looks up each view of SendTaskActivity's layout by resource id, casts it to the type of the
 * matching activity field and stores it there, then routes clicks on the tappable views to the
 * activity's one onClick method. bind has to run before any of these fields is read, and unbind
 * sets every bound field back to null so the activity keeps no view references after it. The text
 * passed with each lookup names the field, and the method where there is one. ButterKnife puts
 * that text in the exception it throws when a view is missing or has the wrong type.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.MyGridView;

/**
 * Binder for SendTaskActivity. T is bounded by SendTaskActivity, so the package-private fields and
 * onClick of the activity can be assigned and called directly.
 */
public class SendTaskActivity$$ViewBinder<T extends SendTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, so a layout without any one of
        // these ids fails at bind time rather than with a later null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        // castView casts to the field's declared type, here ImageView. A view of another type in
        // the layout raises an exception that uses the description string.
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the
        // previous one has been handled. The debounce is shared by all of these listeners, which
        // matters most for the commit button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All bound clicks go to the single onClick(View), which switches on the view id.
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
        view = finder.findRequiredView(source, R.id.tv_left_language, "field 'mTvLeftLanguage'");
        target.mTvLeftLanguage = finder.castView(view, R.id.tv_left_language, "field 'mTvLeftLanguage'");
        // The left-language row gets both a field and a click handler, so the lookup description
        // names both.
        view = finder.findRequiredView(source, R.id.rlt_left_language, "field 'mRltLeftLanguage' and method 'onClick'");
        target.mRltLeftLanguage = finder.castView(view, R.id.rlt_left_language, "field 'mRltLeftLanguage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onClick'");
        target.mIvExchange = finder.castView(view, R.id.iv_exchange, "field 'mIvExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right_language, "field 'mTvRightLanguage'");
        target.mTvRightLanguage = finder.castView(view, R.id.tv_right_language, "field 'mTvRightLanguage'");
        // The right-language row is bound the same way as the left one and reports its own id to
        // onClick.
        view = finder.findRequiredView(source, R.id.rlt_right_language, "field 'mRltRightLanguage' and method 'onClick'");
        target.mRltRightLanguage = finder.castView(view, R.id.rlt_right_language, "field 'mRltRightLanguage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.tv_word_number, "field 'mTvWordNumber'");
        target.mTvWordNumber = finder.castView(view, R.id.tv_word_number, "field 'mTvWordNumber'");
        // MyGridView is the app's own grid type. The cast only works if the layout declares
        // gv_picture with that class.
        view = finder.findRequiredView(source, R.id.gv_picture, "field 'mGvPicture'");
        target.mGvPicture = finder.castView(view, R.id.gv_picture, "field 'mGvPicture'");
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.rlt_time, "field 'mRltTime' and method 'onClick'");
        target.mRltTime = finder.castView(view, R.id.rlt_time, "field 'mRltTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
        target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.rlt_price, "field 'mRltPrice' and method 'onClick'");
        target.mRltPrice = finder.castView(view, R.id.rlt_price, "field 'mRltPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_remind_name, "field 'mTvRemindName'");
        target.mTvRemindName = finder.castView(view, R.id.tv_remind_name, "field 'mTvRemindName'");
        view = finder.findRequiredView(source, R.id.llt_remind, "field 'mLltRemind' and method 'onClick'");
        target.mLltRemind = finder.castView(view, R.id.llt_remind, "field 'mLltRemind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit button is bound last. Its click starts validation and upload in the activity.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Clears exactly the fields that bind set, 23 in all. Listeners stay attached to the views,
     * but nothing here keeps the views reachable from the activity.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mTvLeftLanguage = null;
    target.mRltLeftLanguage = null;
    target.mIvExchange = null;
    target.mTvRightLanguage = null;
    target.mRltRightLanguage = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvWordNumber = null;
    target.mGvPicture = null;
    target.mTv = null;
    target.mTvTime = null;
    target.mRltTime = null;
    target.mEtPrice = null;
    target.mTvPrice = null;
    target.mRltPrice = null;
    target.mTvRemindName = null;
    target.mLltRemind = null;
    target.mBtnCommit = null;
    }
}
