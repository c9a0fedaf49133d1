/*
 * Connects the views of the user's profile screen to a UserMineFragment: bind finds each view by
 * id, casts it to the type of the matching field and stores it there, and for the views that take
 * clicks it also sets a listener that calls the fragment's single onClick(View). unbind sets the
 * same fields back to null. The text passed with each lookup names the field or method, and
 * ButterKnife puts it in the error raised when the id is absent or the cast fails. The fields hold
 * views from bind until unbind, and listeners stay on the views themselves.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

/**
 * The type bound lets one binder serve UserMineFragment or a subclass; the fields and onClick are
 * written directly from this class, so they cannot be private.
 */
public class UserMineFragment$$ViewBinder<T extends UserMineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each step assigns it before using it.
        View view;
        // The photo is both a field and a click target, so the listener below goes on the very
        // view just found.
        view = finder.findRequiredView(source, R.id.civ_user_photo, "field 'mCivUserPhoto' and method 'onClick'");
        target.mCivUserPhoto = finder.castView(view, R.id.civ_user_photo, "field 'mCivUserPhoto'");
        // DebouncingOnClickListener from ButterKnife ignores a click that quickly follows another,
        // so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this method calls the same onClick, so the fragment has to
                // tell the views apart by their ids.
                target.onClick(p0);
            }
        });
        // Nickname and phone are display-only: each is stored in a field and gets no listener.
        view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'mTvUserNickname'");
        target.mTvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'mTvUserNickname'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
        target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
        // Member management is clickable: it is stored and wired to onClick in the same way as the
        // photo.
        view = finder.findRequiredView(source, R.id.lly_manage_member, "field 'mLlyManageMember' and method 'onClick'");
        target.mLlyManageMember = finder.castView(view, R.id.lly_manage_member, "field 'mLlyManageMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The wages row follows the same pattern of a stored field plus a click listener.
        view = finder.findRequiredView(source, R.id.lly_wages, "field 'mLlyWages' and method 'onClick'");
        target.mLlyWages = finder.castView(view, R.id.lly_wages, "field 'mLlyWages'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Money, purchase and withdrawal labels and the bonus labels only get fields; none of them
        // is wired to onClick.
        view = finder.findRequiredView(source, R.id.tv_user_money, "field 'mTvUserMoney'");
        target.mTvUserMoney = finder.castView(view, R.id.tv_user_money, "field 'mTvUserMoney'");
        view = finder.findRequiredView(source, R.id.tv_wages_money, "field 'mTvWagesMoney'");
        target.mTvWagesMoney = finder.castView(view, R.id.tv_wages_money, "field 'mTvWagesMoney'");
        view = finder.findRequiredView(source, R.id.tv_purchase, "field 'mTvPurchase'");
        target.mTvPurchase = finder.castView(view, R.id.tv_purchase, "field 'mTvPurchase'");
        view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'mTvWithdrawals'");
        target.mTvWithdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'mTvWithdrawals'");
        view = finder.findRequiredView(source, R.id.tv_bonus_money, "field 'mTvBonusMoney'");
        target.mTvBonusMoney = finder.castView(view, R.id.tv_bonus_money, "field 'mTvBonusMoney'");
        view = finder.findRequiredView(source, R.id.tv_bonus_withdrawals, "field 'mTvBonusWithdrawals'");
        target.mTvBonusWithdrawals = finder.castView(view, R.id.tv_bonus_withdrawals, "field 'mTvBonusWithdrawals'");
        // Each listener is a separate instance that captures target, which is declared final so
        // the anonymous classes can use it.
        view = finder.findRequiredView(source, R.id.rlt_my_packet, "field 'mRltMyPacket' and method 'onClick'");
        target.mRltMyPacket = finder.castView(view, R.id.rlt_my_packet, "field 'mRltMyPacket'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The homepage, enterprise, recommended enterprise, order, task and setting rows are each
        // stored and each forward clicks to onClick.
        view = finder.findRequiredView(source, R.id.rlt_homepage, "field 'mRltHomepage' and method 'onClick'");
        target.mRltHomepage = finder.castView(view, R.id.rlt_homepage, "field 'mRltHomepage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlt_enter_enterprise, "field 'mRltEnterEnterprise' and method 'onClick'");
        target.mRltEnterEnterprise = finder.castView(view, R.id.rlt_enter_enterprise, "field 'mRltEnterEnterprise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlt_recom_enter, "field 'mRltRecomEnter' and method 'onClick'");
        target.mRltRecomEnter = finder.castView(view, R.id.rlt_recom_enter, "field 'mRltRecomEnter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rly_order, "field 'mRlyOrder' and method 'onClick'");
        target.mRlyOrder = finder.castView(view, R.id.rly_order, "field 'mRlyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rly_task, "field 'mRlyTask' and method 'onClick'");
        target.mRlyTask = finder.castView(view, R.id.rly_task, "field 'mRlyTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rly_setting, "field 'mRlySetting' and method 'onClick'");
        target.mRlySetting = finder.castView(view, R.id.rly_setting, "field 'mRlySetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Follow and fan counts are display fields; the llt_follow and llt_fan containers further
        // down take the clicks.
        view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'");
        target.mTvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'mTvFollowCount'");
        view = finder.findRequiredView(source, R.id.tv_fan_count, "field 'mTvFanCount'");
        target.mTvFanCount = finder.castView(view, R.id.tv_fan_count, "field 'mTvFanCount'");
        // The transaction row is stored and wired to onClick like the other rows.
        view = finder.findRequiredView(source, R.id.rly_transaction, "field 'mRlyTransaction' and method 'onClick'");
        target.mRlyTransaction = finder.castView(view, R.id.rly_transaction, "field 'mRlyTransaction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // VIP and crown images only get fields, so code that changes them has to go through these
        // fields.
        view = finder.findRequiredView(source, R.id.iv_user_vip, "field 'mIvUserVip'");
        target.mIvUserVip = finder.castView(view, R.id.iv_user_vip, "field 'mIvUserVip'");
        view = finder.findRequiredView(source, R.id.iv_crown, "field 'mIvCrown'");
        target.mIvCrown = finder.castView(view, R.id.iv_crown, "field 'mIvCrown'");
        // The numbered images are bound one by one; each id must exist in the layout, or the
        // lookup fails with its field name.
        view = finder.findRequiredView(source, R.id.iv_01, "field 'mIv01'");
        target.mIv01 = finder.castView(view, R.id.iv_01, "field 'mIv01'");
        view = finder.findRequiredView(source, R.id.iv_02, "field 'mIv02'");
        target.mIv02 = finder.castView(view, R.id.iv_02, "field 'mIv02'");
        view = finder.findRequiredView(source, R.id.iv_03, "field 'mIv03'");
        target.mIv03 = finder.castView(view, R.id.iv_03, "field 'mIv03'");
        view = finder.findRequiredView(source, R.id.iv_04, "field 'mIv04'");
        target.mIv04 = finder.castView(view, R.id.iv_04, "field 'mIv04'");
        view = finder.findRequiredView(source, R.id.iv_05, "field 'mIv05'");
        target.mIv05 = finder.castView(view, R.id.iv_05, "field 'mIv05'");
        view = finder.findRequiredView(source, R.id.iv_09, "field 'mIv09'");
        target.mIv09 = finder.castView(view, R.id.iv_09, "field 'mIv09'");
        view = finder.findRequiredView(source, R.id.iv_10, "field 'mIv10'");
        target.mIv10 = finder.castView(view, R.id.iv_10, "field 'mIv10'");
        view = finder.findRequiredView(source, R.id.iv_11, "field 'mIv11'");
        target.mIv11 = finder.castView(view, R.id.iv_11, "field 'mIv11'");
        view = finder.findRequiredView(source, R.id.iv_12, "field 'mIv12'");
        target.mIv12 = finder.castView(view, R.id.iv_12, "field 'mIv12'");
        // The user type label and the title containers mFltTitle, mLltTitle and mLlyHead are bound
        // without listeners.
        view = finder.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType'");
        target.mTvUserType = finder.castView(view, R.id.tv_user_type, "field 'mTvUserType'");
        view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
        target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
        view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
        target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
        view = finder.findRequiredView(source, R.id.lly_head, "field 'mLlyHead'");
        target.mLlyHead = finder.castView(view, R.id.lly_head, "field 'mLlyHead'");
        // The QR code container is both stored and clickable.
        view = finder.findRequiredView(source, R.id.llt_qr_code, "field 'mLltQrCode' and method 'onClick'");
        target.mLltQrCode = finder.castView(view, R.id.llt_qr_code, "field 'mLltQrCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shared title-bar views; among these four only tv_right forwards clicks to onClick.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The follow, fan and bonus containers are stored and each one forwards clicks to onClick.
        view = finder.findRequiredView(source, R.id.llt_follow, "field 'mLltFollow' and method 'onClick'");
        target.mLltFollow = finder.castView(view, R.id.llt_follow, "field 'mLltFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_fan, "field 'mLltFan' and method 'onClick'");
        target.mLltFan = finder.castView(view, R.id.llt_fan, "field 'mLltFan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_bonus, "field 'mLltBonus' and method 'onClick'");
        target.mLltBonus = finder.castView(view, R.id.llt_bonus, "field 'mLltBonus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lly_talk_money only takes clicks: the lookup still requires the id, but no field stores
        // the view, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.lly_talk_money, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Every field that bind filled is set to null, so the fragment keeps no view references after
     * unbinding; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mCivUserPhoto = null;
        target.mTvUserNickname = null;
        target.mTvUserPhone = null;
        target.mLlyManageMember = null;
        target.mLlyWages = null;
        target.mTvUserMoney = null;
        target.mTvWagesMoney = null;
        target.mTvPurchase = null;
        target.mTvWithdrawals = null;
        target.mTvBonusMoney = null;
        target.mTvBonusWithdrawals = null;
        target.mRltMyPacket = null;
        target.mRltHomepage = null;
        target.mRltEnterEnterprise = null;
        target.mRltRecomEnter = null;
        target.mRlyOrder = null;
        target.mRlyTask = null;
        target.mRlySetting = null;
        target.mTvFollowCount = null;
        target.mTvFanCount = null;
        target.mRlyTransaction = null;
        target.mIvUserVip = null;
        target.mIvCrown = null;
        target.mIv01 = null;
        target.mIv02 = null;
        target.mIv03 = null;
        target.mIv04 = null;
        target.mIv05 = null;
        target.mIv09 = null;
        target.mIv10 = null;
        target.mIv11 = null;
        target.mIv12 = null;
        target.mTvUserType = null;
        target.mFltTitle = null;
        target.mLltTitle = null;
        target.mLlyHead = null;
        target.mLltQrCode = null;
        target.mTvTitle = null;
        target.mIvBack = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mLltFollow = null;
        target.mLltFan = null;
        target.mLltBonus = null;
    }
}
