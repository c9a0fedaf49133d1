/*
 * Shows translator orders with the order number, the publisher's avatar and nickname, the language
 * pair, the amount, the payment state and the service duration. The logged-in user's id and type
 * are read from shared preferences once, in the constructor. A payStatus of "0" marks an order as
 * unpaid and sets the label and colour, and user types "2" and "4" see the rebate price while all
 * other types see the order price. Action buttons appear only when the current user is the order's
 * translator or its user. Button taps go to the listener, which must be set before any tap.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class EnterpriseTranslatorOrderAdapter extends CommonAdapter<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> {
    private OnItemClickListener listener;
    /**
     * Read once at construction, so a later change of login in preferences is not seen until a new
     * adapter is built.
     */
    private final String mUserId;
    /**
     * User type string from preferences; it selects which price is shown and defaults to "" when
     * unset.
     */
    private String mUserType;

    public EnterpriseTranslatorOrderAdapter.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(EnterpriseTranslatorOrderAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public EnterpriseTranslatorOrderAdapter(Context context, List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mUserId = SharedPreferencesHelper.getPrefString(context, "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(context, "userType", "");
    }

    public interface OnItemClickListener {
        void onDeleteClick(View view, int position);

        void onPayClick(View view, int position);

        void onAssessClick(View view, int position);
    }

    @Override
    public void convert(final ViewHolder holder, EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean dataBean) {
        //订单号
        holder.setText(R.id.tv_o_number, "订单号：" + dataBean.getOrderNo());
        // 发布人头像
        UserPhotoUtil.isUserTypePhoto(mContext, holder.getView(R.id.tv_o_face), dataBean.getFace());
        // 发布人昵称
        holder.setText(R.id.tv_o_nickname, dataBean.getNickName());
        //服务时长
        holder.setText(R.id.tv_o_date, "服务时长" + dataBean.getCostTime());
        //源语言/目标语言
        holder.setText(R.id.tv_o_language, dataBean.getFromLangName() + "/" + dataBean.getToLangName());

        // Only "0" counts as unpaid; any other status takes the paid label and grey colours.
        if (dataBean.getPayStatus().equals("0")) {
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
        //根据用户类型显示金额
        if (mUserType.equals("2") || mUserType.equals("4")) {
            holder.setText(R.id.tv_o_money, dataBean.getTransRebatePrice());
        } else {
            holder.setText(R.id.tv_o_money, dataBean.getCostOrderPrice());
        }
        // 没有付款的订单，不取消订单接收人，可以付款,付完后可以评价，如果是查看人话将不会出现付款和评价按钮；
        if (String.valueOf(dataBean.getTransId()).equals(mUserId) || mUserId.equals(String.valueOf(dataBean.getUserId()))) {
            if (dataBean.getPayStatus().equals("0")) {
                holder.setVisible(R.id.btn_o_delete, false);
                holder.setVisible(R.id.btn_o_assess, false);
                // An unpaid order shows pay only when AppUMS.isType is true for this context;
                // delete and assess stay hidden until payment.
                if (AppUMS.isType(mContext)) {
                    holder.setVisible(R.id.btn_o_pay, true);
                } else {
                    holder.setVisible(R.id.btn_o_pay, false);
                }
            } else {
                holder.setVisible(R.id.btn_o_delete, true);
                holder.setVisible(R.id.btn_o_pay, false);
                // An isAssess of "1" means the order has already been rated, so only delete
                // remains.
                if (dataBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.btn_o_assess, false);
                } else {
                    holder.setVisible(R.id.btn_o_assess, true);
                }
            }
        } else {
            // Anyone else can view the order but gets no buttons.
            holder.setVisible(R.id.btn_o_delete, false);
            holder.setVisible(R.id.btn_o_assess, false);
            holder.setVisible(R.id.btn_o_pay, false);
        }
        //服务时长的处理
        if (WorldUtils.getInstance().isHasDayOrHour(dataBean.getCostTime()).equals("1")) {
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("2", dataBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", dataBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(dataBean.getCostTime()).equals("2")) {
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("2", dataBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(dataBean.getCostTime()).equals("3")) {
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("3", dataBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(dataBean.getCostTime()).equals("4")) {
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("4", dataBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_minutes));
        } else {
            holder.setText(R.id.tv_o_date, "服务时长：" + dataBean.getCostTime());
        }
        //去支付
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(v, holder.getPosition());
            }
        });
        //订单评价
        holder.setOnClickListener(R.id.btn_o_assess, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssessClick(v, holder.getPosition());
            }
        });
        //删除订单
        holder.setOnClickListener(R.id.btn_o_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, holder.getPosition());
            }
        });
    }


}
