/*
 * Fills one row of a task list from a translation-admin task record: publisher photo and name,
 * task number, amount, language pair, time limit, title, content and release time, followed by a
 * set of action buttons that depends on the task status. The user type and user id are read once
 * in the constructor and reused on every bind. Button visibility is set by status first, then
 * every button is hidden when the current user is not the row's own party: the publisher when
 * AppUMS.isType is true, the translator otherwise. Each button passes the view and the row
 * position to the one OnItemClickListener given through setListener, which must be set before any
 * button is tapped.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class MyTransAdminAdapter extends CommonAdapter<EnterpriseBean.DataBean.TransAdminTasksListBean> {
    /**
     * Read once at construction, so a later change to the stored user type only shows up in a new
     * adapter; "2" or "4" switches the amount column to the rebate price.
     */
    private final String mUserType;
    /**
     * Compared as text against the record's publisher id or translator id to decide whether this
     * user may act on a row.
     */
    private final String mUserId;
    /**
     * Null until setListener is called; every button handler calls it directly.
     */
    private OnItemClickListener listener;

    public MyTransAdminAdapter(Context context, List<EnterpriseBean.DataBean.TransAdminTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
    }

    @Override
    public void convert(ViewHolder holder, final EnterpriseBean.DataBean.TransAdminTasksListBean transAdminListBean) {
        // The photo view and face value are handed to UserPhotoUtil, which fills the image.
        UserPhotoUtil.isEmptyUserPhoto(mContext, null, holder.<ImageView>getView(R.id.iv_t_photo), transAdminListBean.getFace());
        holder.setText(R.id.tv_t_nickname, transAdminListBean.getPubName());
        // The task number is the localized label with the raw task id appended directly.
        holder.setText(R.id.tv_t_order, mContext.getString(R.string.app_task_number_input) + transAdminListBean.getTId());
        // User types "2" and "4" see the rebate price as plain String.valueOf text; every other
        // type sees the order cost price, formatted by MathUtil.doubleTrans.
        if (mUserType.equals("2") || mUserType.equals("4"))
            holder.setText(R.id.tv_t_money, String.valueOf(transAdminListBean.getTransRebatePrice()));
        else
            holder.setText(R.id.tv_t_money, MathUtil.doubleTrans(transAdminListBean.getCostOrderPrice()));

        // The language pair uses Chinese names when WorldUtils reports a Chinese locale, otherwise
        // English names, always joined with "/".
        if (WorldUtils.getInstance().isZh())
            holder.setText(R.id.tv_t_language, transAdminListBean.getFromLangName() + "/" + transAdminListBean.getToLangName());
        else
            holder.setText(R.id.tv_t_language, transAdminListBean.getFromLangEn() + "/" + transAdminListBean.getToLangEn());
        // isHasDayOrHour classifies the completion time: "1" means days and hours, "2" days only,
        // "3" hours only. dayHourChange with "2" gives the day part and with "3" the hour part, so
        // code "1" builds label, space, D, space, days word, space, H, space, hours word.
        if (WorldUtils.getInstance().isHasDayOrHour(transAdminListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("2", transAdminListBean.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("3", transAdminListBean.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transAdminListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("2", transAdminListBean.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transAdminListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + WorldUtils.getInstance().dayHourChange("3", transAdminListBean.getCompTime()) + mContext.getString(R.string.app_space)
                    + mContext.getString(R.string.app_hours));
        } else {
            // Any other classification shows the completion time unchanged after the label.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space)
                    + transAdminListBean.getCompTime());
        }
        holder.setText(R.id.tv_t_title, transAdminListBean.getPubTitle());
        holder.setText(R.id.tv_t_content, transAdminListBean.getPubContent());
        holder.setText(R.id.tv_t_create_time, transAdminListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        // getStatus must not be null. Only statuses "0" to "4" are handled; any other value sets
        // no button visibility, status text or colours in this chain.
        if (transAdminListBean.getStatus().equals("0")) {
            // Status "0" (to be paid): only withdraw and pay are offered, and the status text,
            // sign and amount are orange.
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
            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.color_red_f76b1c));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_pay_assess_btn_bg);
            // Tag "1" goes with the orange pay/assess style of the checkout button, and tag "0"
            // with the grey checkout style used for status "3", so the tag always matches the
            // style set just above it.
            holder.setTag(R.id.btn_o_checkout, "1");
        } else if (transAdminListBean.getStatus().equals("1")) {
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
        } else if (transAdminListBean.getStatus().equals("2")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            // The same AppUMS.isType test picks the side here and in the ownership check below.
            if (AppUMS.isType(mContext)) {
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
        } else if (transAdminListBean.getStatus().equals("3")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            if (AppUMS.isType(mContext)) {
                holder.setVisible(R.id.btn_o_no_finish, true);
                holder.setVisible(R.id.btn_o_finish, true);
            } else {
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
            }

            if (AppUMS.isType(mContext)) {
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
            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.gainsboro));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_checkout_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "0");
        } else if (transAdminListBean.getStatus().equals("4")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            holder.setVisible(R.id.btn_o_checkout, false);
            holder.setVisible(R.id.btn_o_delete_order, true);
            // getIsAssess must not be null in this branch.
            if (transAdminListBean.getIsAssess().equals("1")) {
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
        // Runs after the status choice and can only hide buttons. The owner id is turned into text
        // before comparing, for example mUserId "15" and pubId 15 give "15" and "15", so the
        // buttons stay; any mismatch hides all seven.
        if (AppUMS.isType(mContext)) {
//普通用户/委托方
            if (!(mUserId.equals(String.valueOf(transAdminListBean.getPubId())))) {
                holder.setVisible(R.id.btn_o_withdraw, false);
                holder.setVisible(R.id.btn_o_pay, false);
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
                holder.setVisible(R.id.btn_o_checkout, false);
                holder.setVisible(R.id.btn_o_delete_order, false);
                holder.setVisible(R.id.btn_o_access, false);
            }
        } else {
//普通用户或者翻译
            if (!(mUserId.equals(String.valueOf(transAdminListBean.getTransId())))) {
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
            public void onClick(View view) {
                // The position is read from the holder when the button is clicked, not captured at
                // bind time.
                listener.onPayItemClick(view, holder.getPosition());
            }
        });
//撤回
        holder.setOnClickListener(R.id.btn_o_withdraw, new View.OnClickListener() {
            public void onClick(View view) {
                // The withdraw button reports through onDeleteItemClick; removing a finished order
                // has its own callback, onDeleteOrderClick.
                listener.onDeleteItemClick(view, holder.getPosition());
            }
        });
//完成
        holder.setOnClickListener(R.id.btn_o_finish, new View.OnClickListener() {
            public void onClick(View view) {
                listener.onFinishClick(view, holder.getPosition());
            }
        });
//未完成
        holder.setOnClickListener(R.id.btn_o_no_finish, new View.OnClickListener() {
            public void onClick(View view) {
                listener.onNoFinishClick(view, holder.getPosition());
            }
        });
//评价
        holder.setOnClickListener(R.id.btn_o_access, new View.OnClickListener() {
            public void onClick(View view) {
                listener.onAssessClick(view, holder.getPosition());
            }
        });
//删除
        holder.setOnClickListener(R.id.btn_o_delete_order, new View.OnClickListener() {
            public void onClick(View view) {
                listener.onDeleteOrderClick(view, holder.getPosition());
            }
        });
//结算
        holder.setOnClickListener(R.id.btn_o_checkout, new View.OnClickListener() {
            public void onClick(View view) {
                // Fires in both checkout styles; the clicked view carries the "1" or "0" tag set
                // above, so the receiver can tell them apart.
                listener.onCheckoutOrderClick(view, holder.getPosition());
            }
        });
    }

    /**
     * One listener serves every row and every button; a second call replaces the first.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the clicked button view and the holder's position at click time, one
     * method per action button in the row.
     */
    public interface OnItemClickListener {
        void onPayItemClick(View v, int position);//支付

        void onDeleteItemClick(View v, int position);//撤回

        void onFinishClick(View v, int position);//完成

        void onNoFinishClick(View v, int position);//未完成

        void onDeleteOrderClick(View v, int position);//删除

        void onAssessClick(View v, int position);//评价

        void onCheckoutOrderClick(View v, int position);//结算
    }
}
