/*
 * Binds each admin order record into a list row for the current user, whose ID and type are read
 * once from shared preferences when the adapter is built. For every row, convert fills the order
 * number, avatar, nickname, language pair and price, colors the status texts by payment state, and
 * decides which of the delete, assess and pay buttons show. It then builds the service-time text
 * in the day, hour or minute form that WorldUtils reports. Button taps go to the listener set
 * through setListener together with the row position, so that listener has to be set before any
 * button is tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * 企业用户订单 适配器
 */
public class EnterpriseUserOrderAdapter extends CommonAdapter<EnterpriseUserOrderBean.DataBean.AdminOrderListBean>{

    /**
     * Read in the constructor; "2" and "4" make convert show the rebate price, and any other value
     * shows the order price.
     */
    private String mUserType;//用户类型
    /**
     * Compared as a string against each order's publisher and ordering-user IDs to decide whether
     * the action buttons appear.
     */
    private final String mUserId;//用户id

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EnterpriseUserOrderAdapter(Context context, List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        // Both values are cached here, so a different login saved after construction is only seen
        // by a newly built adapter.
        mUserId = SharedPreferencesHelper.getPrefString(context, "userID", "");//用户ID
        mUserType = SharedPreferencesHelper.getPrefString(context, "userType", "");//用户类型
    }

    private OnItemClickListener listener;

    @Override
    public void convert(final ViewHolder holder, EnterpriseUserOrderBean.DataBean.AdminOrderListBean adminOrderListBean) {

        holder.setText(R.id.tv_o_number, "订单号：" + adminOrderListBean.getOrderNo());

        UserPhotoUtil.isUserTypePhoto(mContext, holder.getView(R.id.tv_o_face), adminOrderListBean.getFace());

        holder.setText(R.id.tv_o_nickname, adminOrderListBean.getNickName());

        holder.setText(R.id.tv_o_date, "服务时长" + adminOrderListBean.getCostTime());

        holder.setText(R.id.tv_o_language, adminOrderListBean.getFromLangName() + "/" + adminOrderListBean.getToLangName());

        // Payment status "0" marks an unpaid order, and its status, sign and amount texts use
        // color_f76b1c; any other value counts as paid and uses color_4a4a4a.
        if (adminOrderListBean.getPayStatus().equals("0")) {
            //未支付订单
            holder.setText(R.id.tv_o_unfinish, "未完成");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_f76b1c));

        } else {
            //已完成订单
            holder.setText(R.id.tv_o_unfinish, "已支付");
            holder.setTextColor(R.id.tv_o_unfinish, mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.setTextColor(R.id.tv_o_sign, mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.setTextColor(R.id.tv_o_money, mContext.getResources().getColor(R.color.color_4a4a4a));

        }
        // Example: userType "4" puts getTransRebatePrice into tv_o_money, while userType "1" puts
        // getCostOrderPrice there.
        if(mUserType.equals("2") || mUserType.equals("4")){
            holder.setText(R.id.tv_o_money,adminOrderListBean.getTransRebatePrice());

        }else{
            holder.setText(R.id.tv_o_money,adminOrderListBean.getCostOrderPrice());

        }
        // String.valueOf lets both order IDs match the stored string ID whatever their getter
        // type. Example: mUserId "12" with pubId 12 and userId 7 fails the first test, so the row
        // takes the else branch and shows buttons by payment state.
        if (!String.valueOf(adminOrderListBean.getPubId()).equals(mUserId) && !mUserId.equals(String.valueOf(adminOrderListBean.getUserId()))) {
            //当前用户既不是发布者也不是下单用户
            holder.setVisible(R.id.btn_o_delete, false);
            holder.setVisible(R.id.btn_o_assess, false);
            holder.setVisible(R.id.btn_o_pay, false);
        } else {
            //根据不同用户状态显示按钮
            if (adminOrderListBean.getPayStatus().equals("0")) {
                //未完成订单
                holder.setVisible(R.id.btn_o_delete, false);

                // An unpaid order can be neither deleted nor rated; only the pay button may
                // appear.
                holder.setVisible(R.id.btn_o_assess, false);

                //根据注册类型决定是否显示支付按钮
                if (AppUMS.isType(mContext)) {
                    // The pay button shows only when AppUMS.isType returns true for this context.
                    holder.setVisible(R.id.btn_o_pay, true);
                } else {
                    holder.setVisible(R.id.btn_o_pay, false);
                }


            } else {
                //已完成订单
                holder.setVisible(R.id.btn_o_delete, true);

                holder.setVisible(R.id.btn_o_pay, false);

                // A paid order offers rating only while isAssess is not "1", so the button stays
                // hidden once rated; delete is offered on every paid order the user takes part in.
                if (adminOrderListBean.getIsAssess().equals("1")) {
                    holder.setVisible(R.id.btn_o_assess, false);

                } else {
                    holder.setVisible(R.id.btn_o_assess, true);

                }
            }
        }

        // isHasDayOrHour is asked again for each test. A result of "1" prints days from
        // dayHourChange("2") and hours from dayHourChange("3"), "2" prints days only, "3" hours
        // only, "4" minutes from dayHourChange("4"), and any other result prints the raw cost
        // time.
        if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("1")){
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("2",adminOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3",adminOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));

        } else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("2")){
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("2",adminOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));

        }else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("3")){
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("3",adminOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));

        }else if (WorldUtils.getInstance().isHasDayOrHour(adminOrderListBean.getCostTime()).equals("4")){
            holder.setText(R.id.tv_o_date, "服务时长：" + WorldUtils.getInstance().dayHourChange("4",adminOrderListBean.getCostTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_minutes));

        }else {
            holder.setText(R.id.tv_o_date, "服务时长：" + adminOrderListBean.getCostTime());

        }


        // The position is read from the holder when the tap happens rather than when the row is
        // bound, so the listener gets the row's current position.
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_assess, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAssessClick(view, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(view, holder.getPosition());
            }
        });

    }


    /**
     * Callback contract for the three order buttons; each method receives the tapped view and the
     * row position taken from the holder.
     */
    public interface OnItemClickListener {
        void onPayClick(View view, int position);

        void onAssessClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
