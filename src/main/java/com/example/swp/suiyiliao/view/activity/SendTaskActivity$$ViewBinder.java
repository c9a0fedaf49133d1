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

public class SendTaskActivity$$ViewBinder<T extends SendTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, so every bound id must
        // exist in activity_send_task. The description string is used in that error message.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
        // double tap sends one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only found and cast. castView fails if the view's type
        // does not match the field.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = (View) finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = (FrameLayout) finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_left_language, "field 'mTvLeftLanguage'");
        target.mTvLeftLanguage = (TextView) finder.castView(view, R.id.tv_left_language, "field 'mTvLeftLanguage'");
        view = (View) finder.findRequiredView(source, R.id.rlt_left_language, "field 'mRltLeftLanguage' and method 'onClick'");
        target.mRltLeftLanguage = (RelativeLayout) finder.castView(view, R.id.rlt_left_language, "field 'mRltLeftLanguage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onClick'");
        target.mIvExchange = (ImageView) finder.castView(view, R.id.iv_exchange, "field 'mIvExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_right_language, "field 'mTvRightLanguage'");
        target.mTvRightLanguage = (TextView) finder.castView(view, R.id.tv_right_language, "field 'mTvRightLanguage'");
        view = (View) finder.findRequiredView(source, R.id.rlt_right_language, "field 'mRltRightLanguage' and method 'onClick'");
        target.mRltRightLanguage = (RelativeLayout) finder.castView(view, R.id.rlt_right_language, "field 'mRltRightLanguage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_word_number, "field 'mTvWordNumber'");
        target.mTvWordNumber = (TextView) finder.castView(view, R.id.tv_word_number, "field 'mTvWordNumber'");
        view = (View) finder.findRequiredView(source, R.id.gv_picture, "field 'mGvPicture'");
        target.mGvPicture = (MyGridView) finder.castView(view, R.id.gv_picture, "field 'mGvPicture'");
        // The id tv is bound to mTv, and the activity never reads it.
        view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = (TextView) finder.castView(view, R.id.tv, "field 'mTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.rlt_time, "field 'mRltTime' and method 'onClick'");
        target.mRltTime = (RelativeLayout) finder.castView(view, R.id.rlt_time, "field 'mRltTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
        target.mEtPrice = (EditText) finder.castView(view, R.id.et_price, "field 'mEtPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.rlt_price, "field 'mRltPrice' and method 'onClick'");
        target.mRltPrice = (RelativeLayout) finder.castView(view, R.id.rlt_price, "field 'mRltPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_remind_name, "field 'mTvRemindName'");
        target.mTvRemindName = (TextView) finder.castView(view, R.id.tv_remind_name, "field 'mTvRemindName'");
        view = (View) finder.findRequiredView(source, R.id.llt_remind, "field 'mLltRemind' and method 'onClick'");
        target.mLltRemind = (LinearLayout) finder.castView(view, R.id.llt_remind, "field 'mLltRemind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit button goes through the same debounced listener as the others, which keeps a
        // quick double tap from calling the commit branch twice.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Nulls every bound field. Click listeners set in bind stay on the views.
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
