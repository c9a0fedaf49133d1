/*
 * Renders the tasks the current user manages as rows showing publisher, order number, price,
 * language pair, time limit, title and status, with up to seven action buttons. The user type and
 * user ID come from shared preferences once, in the constructor: the type picks which price is
 * shown, and the ID decides whether any buttons stay visible. Each bind first sets the buttons and
 * colours from the task status. It then hides every button when the user's ID does not match the
 * task's publisher ID (when AppUMS.isType is true) or its translator ID (otherwise). Button taps
 * go, with the row position, to the single OnItemClickListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * 我管理的任务
 */
public class MyAdminTaskAdapter extends CommonAdapter<AdminTaskBean.DataBean.AdminTasksListBean> {

    /**
     * Types "2" and "4" show the translator rebate price; any other type shows the cost price
     * formatted by MathUtil.
     */
    private final String mUserType;
    /**
     * Compared as a string with the numeric publisher or translator ID to decide whether the row
     * keeps its buttons.
     */
    private final String mUserId;

    /**
     * mContext is used right after super, so the base constructor must already have set it. Both
     * preferences are read only here and default to "", so a later change to them takes effect
     * only in a new adapter.
     */
    public MyAdminTaskAdapter(Context context, List<AdminTaskBean.DataBean.AdminTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
    }

    @Override
    public void convert(ViewHolder holder, AdminTaskBean.DataBean.AdminTasksListBean adminTasksListBean) {
        UserPhotoUtil.isEmptyUserPhoto(mContext,null,holder.getView(R.id.iv_t_photo),adminTasksListBean.getFace());

        holder.setText(R.id.tv_t_nickname, adminTasksListBean.getPubName());
        // Order label followed by the numeric task ID turned into text.
        holder.setText(R.id.tv_t_order, mContext.getString(R.string.app_task_number_input) + String.valueOf(adminTasksListBean.getTId()));
        // For example, type "4" shows getTransRebatePrice exactly as stored, while type "1" shows
        // getCostOrderPrice passed through MathUtil.doubleTrans.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            holder.setText(R.id.tv_t_money, adminTasksListBean.getTransRebatePrice());
        } else {
            holder.setText(R.id.tv_t_money, MathUtil.doubleTrans(adminTasksListBean.getCostOrderPrice()));
        }
        // The Chinese locale uses the Chinese language names, and any other locale the English
        // ones; both are joined as "from/to".
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_t_language, adminTasksListBean.getFromLangName() +
                    "/" + adminTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_t_language, adminTasksListBean.getFromLangEn() +
                    "/" + adminTasksListBean.getToLangEn());
        }

        // isHasDayOrHour chooses the format: "1" gives days and hours, "2" days only, and "3"
        // hours only. dayHourChange with "2" supplies the day count and with "3" the hour count.
        // The check runs again for each else-if, so up to three times per bind.
        if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", adminTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) +
                    mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", adminTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", adminTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(adminTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", adminTasksListBean.getCompTime()) +
                    mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            // Any other result shows the raw completion time after the label.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + adminTasksListBean.getCompTime());
        }
        holder.setText(R.id.tv_t_title, adminTasksListBean.getPubTitle());
        holder.setText(R.id.tv_t_content, adminTasksListBean.getPubContent());
        holder.setText(R.id.tv_t_create_time, adminTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));

        // Each status branch sets the visibility of all seven buttons, so a row bound earlier in
        // another status loses that status's buttons. A status outside "0" to "4" sets no button
        // visibility or colour at all.
        if (adminTasksListBean.getStatus().equals("0")) {
            // Status "0" shows only withdraw and pay, in orange.
            holder.setVisible(R.id.btn_o_withdraw, true);
            holder.setVisible(R.id.btn_o_pay, true);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            holder.setVisible(R.id.btn_o_checkout, false);
            holder.setVisible(R.id.btn_o_delete_order, false);
            holder.setVisible(R.id.btn_o_access, false);

            holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_to_be_paid));
            holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_f76b1c));
            holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_f76b1c));


            // The checkout style is reset to orange with tag "1" even though the button is hidden
            // here, so a row last bound in status "3" does not keep the grey style. The tag is "0"
            // only in status "3".
            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "1");
        } else if (adminTasksListBean.getStatus().equals("1")) {
            // Status "1" shows only withdraw, in green.
            holder.setVisible(R.id.btn_o_withdraw, true);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            holder.setVisible(R.id.btn_o_checkout, false);
            holder.setVisible(R.id.btn_o_delete_order, false);
            holder.setVisible(R.id.btn_o_access, false);

            holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_to_be_recieved_input));
            holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_green_24B091));
            holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_green_24B091));
            holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_green_24B091));


            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "1");

        } else if (adminTasksListBean.getStatus().equals("2")) {
            // Status "2" shows only checkout, and only when AppUMS.isType is false. Text and price
            // are in red.
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            if (AppUMS.isType(mContext)) { //单位端无此功能
                holder.setVisible(R.id.btn_o_checkout, false);
            } else {
                holder.setVisible(R.id.btn_o_checkout, true);
            }

            holder.setVisible(R.id.btn_o_delete_order, false);
            holder.setVisible(R.id.btn_o_access, false);

            holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_ongoing_task_input));
            holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_red_ff3f3f));
            holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_red_ff3f3f));
            holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_red_ff3f3f));


            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "1");
        } else if (adminTasksListBean.getStatus().equals("3")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            // In status "3" the isType side gets finish and not-finished, and the other side gets
            // checkout. The status text matches status "2".
            if (AppUMS.isType(mContext)) { //单位端有此功能
                holder.setVisible(R.id.btn_o_no_finish, true);
                holder.setVisible(R.id.btn_o_finish, true);
            } else {
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
            }
            if (AppUMS.isType(mContext)) { //单位端无此功能
                holder.setVisible(R.id.btn_o_checkout, false);
            } else {
                holder.setVisible(R.id.btn_o_checkout, true);
            }
            holder.setVisible(R.id.btn_o_delete_order, false);
            holder.setVisible(R.id.btn_o_access, false);

            holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_ongoing_task_input));
            holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_red_ff3f3f));
            holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_red_ff3f3f));
            holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_red_ff3f3f));


            // This is the only branch that sets the grey checkout style and tag "0".
            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.gainsboro));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_checkout_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "0");

        } else if (adminTasksListBean.getStatus().equals("4")) {
            // Status "4" always shows delete-order and uses dark text.
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            holder.setVisible(R.id.btn_o_checkout, false);
            holder.setVisible(R.id.btn_o_delete_order, true);

            // For example, isAssess "0" shows the assess button and "1" hides it.
            if (adminTasksListBean.getIsAssess().equals("1")) {
                holder.setVisible(R.id.btn_o_access, false);
            } else {
                holder.setVisible(R.id.btn_o_access, true);
            }

            holder.setText(R.id.tv_t_unfinish, mContext.getString(R.string.app_finished_input));
            holder.setTextColor(R.id.tv_t_unfinish, mContext.getResources().getColor(R.color.color_black_4a4a4a));
            holder.setTextColor(R.id.tv_t_sign, mContext.getResources().getColor(R.color.color_black_4a4a4a));
            holder.setTextColor(R.id.tv_t_money, mContext.getResources().getColor(R.color.color_black_4a4a4a));


            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "1");
        }

        // Runs after the status branch so it can override it. For example, with user ID "15",
        // publisher ID 15 gives "15", the strings match, and the buttons stay; publisher ID 16
        // hides all seven.
        if (AppUMS.isType(mContext)) { //单位端只对自己发布的任务显示操作按钮
            if (!mUserId.equals(String.valueOf(adminTasksListBean.getPubId()))) {
                holder.setVisible(R.id.btn_o_withdraw, false);
                holder.setVisible(R.id.btn_o_pay, false);
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
                holder.setVisible(R.id.btn_o_checkout, false);
                holder.setVisible(R.id.btn_o_delete_order, false);
                holder.setVisible(R.id.btn_o_access, false);
            }
        } else { //译员端只对自己承接的任务显示操作按钮
            if (!mUserId.equals(String.valueOf(adminTasksListBean.getTransId()))) {
                holder.setVisible(R.id.btn_o_withdraw, false);
                holder.setVisible(R.id.btn_o_pay, false);
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
                holder.setVisible(R.id.btn_o_checkout, false);
                holder.setVisible(R.id.btn_o_delete_order, false);
                holder.setVisible(R.id.btn_o_access, false);
            }
        }


        //支付
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button listener reads holder.getPosition() at tap time. setListener must
                // have been called before any button can be tapped.
                listener.onPayItemClick(v, holder.getPosition());

            }
        });

        //撤回
        holder.setOnClickListener(R.id.btn_o_withdraw, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Withdraw is reported through onDeleteItemClick.
                listener.onDeleteItemClick(v, holder.getPosition());

            }
        });
        //完成
        holder.setOnClickListener(R.id.btn_o_finish, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onFinishClick(v, holder.getPosition());

            }
        });
        //未完成
        holder.setOnClickListener(R.id.btn_o_no_finish, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onNoFinishClick(v, holder.getPosition());

            }
        });

        //评价
        holder.setOnClickListener(R.id.btn_o_access, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssessClick(v, holder.getPosition());

            }
        });

        //订单删除
        holder.setOnClickListener(R.id.btn_o_delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteOrderClick(v, holder.getPosition());

            }
        });

        //订单结算
        holder.setOnClickListener(R.id.btn_o_checkout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded even in status "3", where checkout is greyed; the listener
                // receives the tapped view along with the position.
                listener.onCheckoutOrderClick(v, holder.getPosition());

            }
        });

    }

    /**
     * One callback per action button, each given the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void onPayItemClick(View view, int position);

        void onNoFinishClick(View view, int position);

        void onDeleteOrderClick(View view, int position);

        void onFinishClick(View view, int position);

        void onAssessClick(View view, int position);

        void onDeleteItemClick(View view, int position);

        void onCheckoutOrderClick(View view, int position);
    }

    /**
     * Null until setListener is called.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
