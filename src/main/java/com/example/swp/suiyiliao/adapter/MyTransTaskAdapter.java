package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * Binds one translation task per row. Which action buttons show depends on the task status, on
 * AppUMS.isType and on whether the stored user id owns the task.
 */
public class MyTransTaskAdapter extends CommonAdapter<TranslateBean.DataBean.TransTasksListBean> {
    private OnItemClickListener listener;
    private final String mUserType;
    private final String mUserId;

    /**
     * Both preferences are read once here, so a change of user type or id needs a new adapter. The
     * "" default keeps the equals calls below from being made on null.
     */
    public MyTransTaskAdapter(Context context, List<TranslateBean.DataBean.TransTasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mUserType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(mContext, "userID", "");
    }

    /**
     * Every status branch sets all seven buttons explicitly because row views are reused. A button
     * left unset would keep the state of the task last bound to that view.
     */
    @Override
    public void convert(final ViewHolder holder, TranslateBean.DataBean.TransTasksListBean transTasksListBean) {
        UserPhotoUtil.isEmptyUserPhoto(mContext, null, holder.getView(R.id.iv_t_photo), transTasksListBean.getFace());
        holder.setText(R.id.tv_t_nickname, transTasksListBean.getPubName());
        holder.setText(R.id.tv_t_order, mContext.getString(R.string.app_task_number_input) + String.valueOf(transTasksListBean.getTId()));
        // User types "2" and "4" see the rebate price as it is. Everyone else sees the order cost
        // formatted by MathUtil.doubleTrans.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            holder.setText(R.id.tv_t_money, String.valueOf(transTasksListBean.getTransRebatePrice()));
        } else {
            holder.setText(R.id.tv_t_money, MathUtil.doubleTrans(transTasksListBean.getCostOrderPrice()));
        }
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_t_language, transTasksListBean.getFromLangName() + "/" + transTasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_t_language, transTasksListBean.getFromLangEn() + "/" + transTasksListBean.getToLangEn());
        }

        // The result of isHasDayOrHour picks the layout: "1" prints days and hours, "2" only days,
        // "3" only hours. dayHourChange takes "2" for the day part and "3" for the hour part.
        if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", transTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", transTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(transTasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", transTasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            // Any other result shows getCompTime unconverted.
            holder.setText(R.id.tv_t_limit, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + transTasksListBean.getCompTime());
        }
        holder.setText(R.id.tv_t_title, transTasksListBean.getPubTitle());
        holder.setText(R.id.tv_t_content, transTasksListBean.getPubContent());
        holder.setText(R.id.tv_t_create_time, transTasksListBean.getPubDateTime() + mContext.getString(R.string.release_task));
        // getStatus must not return null. A status outside "0" to "4" matches no branch, so the
        // row keeps the buttons, colors and tag from its previous binding.
        if (transTasksListBean.getStatus().equals("0")) {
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
            holder.setTag(R.id.btn_o_checkout, "1");
        } else if (transTasksListBean.getStatus().equals("1")) {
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
        } else if (transTasksListBean.getStatus().equals("2")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            // When AppUMS.isType is true, the checkout button stays hidden in statuses "2" and
            // "3".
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
        } else if (transTasksListBean.getStatus().equals("3")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            // The finish and no-finish buttons appear only in status "3", and only when
            // AppUMS.isType is true.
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
            // The checkout tag is "1" in every other status and "0" only here, together with the
            // gainsboro text and o_checkout_btn_bg background. A click handler can read it from
            // the view.
            holder.setTextColor(R.id.btn_o_checkout, mContext.getResources().getColor(R.color.gainsboro));
            holder.setBackgroundRes(R.id.btn_o_checkout, R.drawable.o_checkout_btn_bg);
            holder.setTag(R.id.btn_o_checkout, "0");
        } else if (transTasksListBean.getStatus().equals("4")) {
            holder.setVisible(R.id.btn_o_withdraw, false);
            holder.setVisible(R.id.btn_o_pay, false);
            holder.setVisible(R.id.btn_o_no_finish, false);
            holder.setVisible(R.id.btn_o_finish, false);
            holder.setVisible(R.id.btn_o_checkout, false);
            holder.setVisible(R.id.btn_o_delete_order, true);
            // The assess button shows unless getIsAssess is exactly "1". A null value would throw
            // here.
            if (transTasksListBean.getIsAssess().equals("1")) {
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
        // This must run after the status block, since it can only hide buttons. When isType is
        // true, the task's publisher id must equal the stored user id; otherwise its translator id
        // must. On a mismatch all seven buttons are hidden, whatever the status chose.
        if (AppUMS.isType(mContext)) {
            if (!mUserId.equals(String.valueOf(transTasksListBean.getPubId()))) {
                holder.setVisible(R.id.btn_o_withdraw, false);
                holder.setVisible(R.id.btn_o_pay, false);
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
                holder.setVisible(R.id.btn_o_checkout, false);
                holder.setVisible(R.id.btn_o_delete_order, false);
                holder.setVisible(R.id.btn_o_access, false);
            }
        } else {
            if (!mUserId.equals(String.valueOf(transTasksListBean.getTransId()))) {
                holder.setVisible(R.id.btn_o_withdraw, false);
                holder.setVisible(R.id.btn_o_pay, false);
                holder.setVisible(R.id.btn_o_no_finish, false);
                holder.setVisible(R.id.btn_o_finish, false);
                holder.setVisible(R.id.btn_o_checkout, false);
                holder.setVisible(R.id.btn_o_delete_order, false);
                holder.setVisible(R.id.btn_o_access, false);
            }
        }
        // setListener must be called before any button is clicked, because listener is not checked
        // for null. The position is read at click time rather than at bind time, so it follows the
        // row if items move. Listeners are replaced on every bind.
        holder.setOnClickListener(R.id.btn_o_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayItemClick(v, holder.getPosition());
            }
        });
        // The withdraw button reports through onDeleteItemClick. btn_o_delete_order has its own
        // onDeleteOrderClick.
        holder.setOnClickListener(R.id.btn_o_withdraw, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteItemClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinishClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_no_finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoFinishClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_access, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssessClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteOrderClick(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.btn_o_checkout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheckoutOrderClick(v, holder.getPosition());
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per action button. position is the holder's position at the moment of the
     * click.
     */
    public interface OnItemClickListener {

        void onDeleteOrderClick(View v, int position);

        void onCheckoutOrderClick(View v, int position);

        void onPayItemClick(View v, int position);

        void onDeleteItemClick(View v, int position);

        void onFinishClick(View v, int position);

        void onNoFinishClick(View v, int position);

        void onAssessClick(View v, int position);
    }

}
