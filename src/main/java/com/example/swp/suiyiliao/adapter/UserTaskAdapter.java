/*
 * Binds task entries to rows for the publishing user's task list: publisher, publish time, price,
 * language pair, time limit, content and status. The price is the published price, formatted by
 * MathUtil.doubleTrans. Like TransTaskAdapter, it picks the collapsible or plain content view from
 * the user type read once from shared preferences. Unlike that adapter, it has no click callback
 * and shows the published price rather than the rebate price.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.util.CollapsibleTextViewThree;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class UserTaskAdapter extends CommonAdapter<TaskBarBean.DataBean.TasksListBean> {
    /**
     * Stored "userType" preference, captured at construction and empty when unset.
     */
    private final String userType;

    public UserTaskAdapter(Context context, List<TaskBarBean.DataBean.TasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, TaskBarBean.DataBean.TasksListBean tasksListBean) {
        holder.setText(R.id.tv_nickname, tasksListBean.getPubName());
        holder.setText(R.id.tv_pubtime, mContext.getString(R.string.release_task_input) + tasksListBean.getPubDateTime());
        holder.setText(R.id.tv_money, MathUtil.doubleTrans(tasksListBean.getPubPrice()) + mContext.getString(R.string.money));
        holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + tasksListBean.getCompTime());
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangName() + "/" + tasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangEn() + "/" + tasksListBean.getToLangEn());
        }

        // The duration code from isHasDayOrHour picks the layout: "1" shows days and hours, "2"
        // days only, "3" hours only, and any other code the raw completion time. For "3" the text
        // is time_limit, space, dayHourChange("3"), space, app_hours.
        if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + tasksListBean.getCompTime());
        }
        // A non-empty type other than "0" uses CollapsibleTextViewThree, with setFlag(false)
        // called before the content is set. An empty type or "0" uses the tv_tourist text. Each
        // branch sets the visibility of both views.
        if (!TextUtils.isEmpty(userType) && !userType.equals("0")) {
            holder.setVisible(R.id.tv_tourist, false);
            holder.setVisible(R.id.ctv_content, true);
            CollapsibleTextViewThree textViewThree = holder.getView(R.id.ctv_content);
            textViewThree.setFlag(false);
            textViewThree.setDesc(tasksListBean.getPubContent(), TextView.BufferType.NORMAL);
        } else {
            holder.setVisible(R.id.tv_tourist, true);
            holder.setVisible(R.id.ctv_content, false);
            holder.setText(R.id.tv_tourist, tasksListBean.getPubContent());
        }

        // Status "1" shows the to-be-received label. Any other value shows the received label and
        // background.
        if (tasksListBean.getStatus().equals("1")) {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_to_be_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.receive_background);
        } else {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.be_received_task);
        }
        // The avatar is set by UserPhotoUtil from the publisher's sex, the civ_photo view and the
        // face URL.
        UserPhotoUtil.isEmptyUserPhoto(mContext, tasksListBean.getSex(), holder.getView(R.id.civ_photo), tasksListBean.getFace());
    }

}
