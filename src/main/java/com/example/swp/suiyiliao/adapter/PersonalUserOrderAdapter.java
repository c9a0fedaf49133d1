/*
 * Binds one order row of the personal order list: order number, avatar, nickname, service
 * duration, language pair, payment state, price and up to three action buttons. The current user's
 * id and type are read from shared preferences once, in the constructor. convert uses them to pick
 * which price field to show and to decide which buttons a row offers. Taps on the pay, assess and
 * delete buttons are passed, with the row's position, to the listener given to setListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 个人 --- 订单表
 */

public class PersonalUserOrderAdapter extends CommonAdapter<PersonalUserOrderBean.DataBean.MyOrderListBean> {

    /**
     * User type from preferences; the values "2" and "4" make every row show the rebate price
     * instead of the order cost price.
     */
    private String mUserType;
    /**
     * Current user's id from preferences; a row offers actions only when this equals the order's
     * publisher id or user id, both compared as strings.
     */
    private final String mUserId;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the three button taps; the click handlers built in convert read this field when the
     * button is tapped, not when the row is bound.
     */
    private OnItemClickListener listener;


    public interface OnItemClickListener {

        /**
         * 付款
         *
         * @param view
         * @param position
         */
        void onPayClick(View view, int position);

        /**
         * 评价
         *
         * @param view
         * @param position
         */
        void onAssessClick(View view, int position);

        /**
         * 删除
         *
         * @param view
         * @param position
         */
        void onDeleteClick(View view, int position);
    }

    /**
     * Both preference values default to an empty string when their keys are absent, so the equals
     * checks in convert never meet null from these two fields.
     */
    public PersonalUserOrderAdapter(Context context, List<PersonalUserOrderBean.DataBean.MyOrderListBean> data, int layoutId) {
        super(context, data, layoutId);
        mUserId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }


    /**
     * Sets every view the row uses on each call, because the holder and its views are reused for
     * other orders. A branch that skipped a view would leave the previous order's text, colour or
     * button state showing.
     */
    @Override
    public void convert(ViewHolder holder, PersonalUserOrderBean.DataBean.MyOrderListBean myOrderListBean) {


        // 订单号
        holder.setText(R.id.tv_o_number, "订单号：" + myOrderListBean.getOrderNo());

        // 头像
        UserPhotoUtil.isUserTypePhoto(mContext, holder.getView(R.id.tv_o_face), myOrderListBean.getFace());

        // 名称
        holder.setText(R.id.tv_o_nickname, myOrderListBean.getNickName());

        // Provisional text only: the duration block further down always overwrites tv_o_date,
        // since each of its five branches sets it.
        holder.setText(R.id.tv_o_date, "服务时长" + myOrderListBean.getCostTime());

        // Joins source and target language names with a slash, e.g. "中文" and "英语" give "中文/英语".
        holder.setText(R.id.tv_o_language, myOrderListBean.getFromLangName() + "/" + myOrderListBean.getToLangName());

        // Only a pay status of exactly "0" counts as unfinished and is shown in orange. Any other
        // value is shown as paid in dark grey. The price sign and amount take the same colour as
        // the status.
        if (myOrderListBean.getPayStatus().equals("0")) {
            // 状态
            holder.setText(R.id.tv_o_unfinish, "未完成");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_f76b1c));

            // 价格
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_f76b1c));

        } else {
            // 状态
            holder.setText(R.id.tv_o_unfinish, "已支付");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_4a4a4a));

            // 价格
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_4a4a4a));

        }

        // The amount depends on the viewer, not the order: user types "2" and "4" see the rebate
        // price, everyone else sees the cost price.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            holder.setText(R.id.tv_o_money, myOrderListBean.getTransRebatePrice());
        } else {
            holder.setText(R.id.tv_o_money, myOrderListBean.getCostOrderPrice());
        }


        // 是否是发布者本人
        if (!String.valueOf(myOrderListBean.getPubId()).equals(mUserId) && !mUserId.equals(String.valueOf(myOrderListBean.getUserId()))) {
            // The viewer is neither the publisher nor the user of this order, so all three buttons
            // are hidden.
            holder.setVisible(R.id.btn_o_delete, false);
            holder.setVisible(R.id.btn_o_assess, false);
            holder.setVisible(R.id.btn_o_pay, false);
        } else {
            // Unpaid order of the viewer: only the pay button can appear, and only when
            // AppUMS.isType returns true for this context.
            if (myOrderListBean.getPayStatus().equals("0")) {
                // 未支付
                holder.setVisible(R.id.btn_o_delete, false);
                holder.setVisible(R.id.btn_o_assess, false);
                if (AppUMS.isType(mContext)) {
                    holder.setVisible(R.id.btn_o_pay, true);
                } else {
                    holder.setVisible(R.id.btn_o_pay, false);
                }
            } else {
                // 已支付
                holder.setVisible(R.id.btn_o_delete, true);
                // Paid order of the viewer: delete is offered and pay is not; assess shows unless
                // the order's assess flag is "1".
                holder.setVisible(R.id.btn_o_pay, false);
                if (myOrderListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.btn_o_assess, false);
                } else {
                    holder.setVisible(R.id.btn_o_assess, true);
                }

            }
        }

    // 是否含有天或小时  1-2-3-4  1=都有 2=天 3=小时 4=分钟
        // 天 小时
        if (WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("1")) {

            // Days and hours both present: the day part comes from dayHourChange with "2" and the
            // hour part with "3", each followed by a space and its unit string. isHasDayOrHour is
            // evaluated again in each else-if, and a result outside "1" to "4" falls through to
            // the raw cost time.
            holder.setText(R.id.tv_o_date, "服务时长：" +
                    WorldUtils.getInstance().dayHourChange("2", myOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days)
                    + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", myOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));

        } else if (WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("2")) {
            // 天
            holder.setText(R.id.tv_o_date, "服务时长：" +
                    WorldUtils.getInstance().dayHourChange("2", myOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));

        } else if (WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("3")) {
            // 小时
            holder.setText(R.id.tv_o_date, "服务时长：" +
                    WorldUtils.getInstance().dayHourChange("3", myOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));

        } else if (WorldUtils.getInstance().isHasDayOrHour(myOrderListBean.getCostTime()).equals("4")) {
            // 分钟
            holder.setText(R.id.tv_o_date, "服务时长：" +
                    WorldUtils.getInstance().dayHourChange("4", myOrderListBean.getCostTime())
                    + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_minutes));

        } else {
            // 默认规则
            holder.setText(R.id.tv_o_date, "服务时长：" + myOrderListBean.getCostTime());

        }


        // Each handler asks the holder for its position when tapped, so a reused holder reports
        // the row it shows now, not the one it was first bound to.
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.btn_o_assess, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssessClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.btn_o_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, holder.getPosition());
            }
        });


    }
}
