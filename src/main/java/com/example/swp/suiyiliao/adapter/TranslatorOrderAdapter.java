/*
 * Binds translator order entries to rows with order number, avatar, nickname, language pair,
 * service duration, payment status and a price. The user ID and user type are read from shared
 * preferences once, in the constructor. The type picks which price is shown, and the ID decides
 * whether the row gets pay, assess and delete buttons. Clicks on those three buttons go to the
 * matching method of the OnItemClickListener set through setListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class TranslatorOrderAdapter extends CommonAdapter<TranslatorOrderBean.DataBean.TransOrderListBean> {
    /**
     * Stored "userID" preference, empty when unset. It is compared against each order's translator
     * ID and user ID.
     */
    private final String mUserId;
    private OnItemClickListener listener;
    /**
     * Read once. User type "2" or "4" shows the rebate price; any other value shows the order's
     * cost price.
     */
    private String mUserType;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TranslatorOrderAdapter(Context context, List<TranslatorOrderBean.DataBean.TransOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // Both preferences are read before any row is bound, and an unset key yields an empty
        // string. convert can therefore call equals on them directly.
        mUserId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, TranslatorOrderBean.DataBean.TransOrderListBean transOrderListBean) {
        holder.setText(R.id.tv_o_number, "订单号：" + transOrderListBean.getOrderNo());
        UserPhotoUtil.isUserTypePhoto(mContext,holder.getView(R.id.tv_o_face),transOrderListBean.getFace());
        holder.setText(R.id.tv_o_nickname, transOrderListBean.getNickName());
        holder.setText(R.id.tv_o_date, "服务时长" + transOrderListBean.getCostTime());
        holder.setText(R.id.tv_o_language, transOrderListBean.getFromLangName() + "/" + transOrderListBean.getToLangName());
        // Pay status "0" marks the order as unfinished and colours the status, currency sign and
        // amount with color_f76b1c. Every other status counts as paid and uses color_4a4a4a.
        // Either way, all three text colours are set again on each bind.
        if (transOrderListBean.getPayStatus().equals("0")) {
            holder.setText(R.id.tv_o_unfinish, "未完成");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_f76b1c));
        } else {
            holder.setText(R.id.tv_o_unfinish, "已支付");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_4a4a4a));
        }
        if (mUserType.equals("2") || mUserType.equals("4")) {
            holder.setText(R.id.tv_o_money, transOrderListBean.getTransRebatePrice());
        } else {
            holder.setText(R.id.tv_o_money, transOrderListBean.getCostOrderPrice());
        }
        // The action buttons are shown only when the stored user ID matches the order's translator
        // ID or user ID. Both IDs are compared as strings. Every branch sets all three buttons so
        // recycled rows keep no stale buttons.
        if (String.valueOf(transOrderListBean.getTransId()).equals(mUserId) || mUserId.equals(String.valueOf(transOrderListBean.getUserId()))) {
            // Unpaid orders hide delete and assess, and show the pay button only when
            // AppUMS.isType returns true. Paid orders show delete, hide pay, and show assess
            // unless isAssess is "1".
            if (transOrderListBean.getPayStatus().equals("0")) {
                holder.setVisible(R.id.btn_o_delete, false);
                holder.setVisible(R.id.btn_o_assess, false);
                if (AppUMS.isType(mContext)) {
                    holder.setVisible(R.id.btn_o_pay, true);
                } else {
                    holder.setVisible(R.id.btn_o_pay, false);
                }
            } else {
                holder.setVisible(R.id.btn_o_delete, true);
                holder.setVisible(R.id.btn_o_pay, false);
                if (transOrderListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.btn_o_assess, false);
                } else {
                    holder.setVisible(R.id.btn_o_assess, true);
                }
            }
        } else {
            holder.setVisible(R.id.btn_o_delete, false);
            holder.setVisible(R.id.btn_o_assess, false);
            holder.setVisible(R.id.btn_o_pay, false);
        }

        // Uses the same duration codes as the task lists, plus "4", which shows dayHourChange("4")
        // followed by app_minutes. Every branch writes tv_o_date with the "服务时长：" prefix. For code
        // "2" the text is the prefix, dayHourChange("2"), space, app_days.
        if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("1")) {
            holder.setText(R.id.tv_o_date, "服务时长："+WorldUtils.getInstance().dayHourChange("2", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("2")) {
            holder.setText(R.id.tv_o_date,  "服务时长："+WorldUtils.getInstance().dayHourChange("2", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("3")) {
            holder.setText(R.id.tv_o_date, "服务时长："+WorldUtils.getInstance().dayHourChange("3", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        }else if(WorldUtils.getInstance().isHasDayOrHour(transOrderListBean.getCostTime()).equals("4")){
            holder.setText(R.id.tv_o_date, "服务时长："+WorldUtils.getInstance().dayHourChange("4", transOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_minutes));
        }
        else {
            holder.setText(R.id.tv_o_date, "服务时长："+transOrderListBean.getCostTime());
        }
        // Each handler reads the holder's position when clicked, so it reports the row's position
        // at that moment rather than one captured at bind.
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

    /**
     * Callback for the three order actions. Each method receives the clicked view and the row
     * position.
     */
    public interface OnItemClickListener {
        void onPayClick(View v, int pos);
        void onAssessClick(View v, int pos);
        void onDeleteClick(View v, int pos);
    }

}
