/*
 * Binds translation task entries to task board rows: publisher name, publish time, rebate price,
 * language pair, time limit, content and status. The user type is read from shared preferences
 * once, in the constructor. It decides for every row whether the content uses the collapsible text
 * view or a plain text view. The receive button in each row forwards clicks to the
 * OnItemClickListener set through setListener, with the row's position.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.library.util.CollapsibleTextView;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

public class TransTaskAdapter extends CommonAdapter<TaskBarBean.DataBean.TasksListBean> {
    private OnItemClickListener mListener;
    /**
     * Snapshot of the stored "userType" preference, taken at construction and empty when unset. A
     * later change to the preference needs a new adapter to take effect.
     */
    private final String userType;

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public TransTaskAdapter(Context context, List<TaskBarBean.DataBean.TasksListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
    }

    @Override
    public void convert(final ViewHolder holder, TaskBarBean.DataBean.TasksListBean tasksListBean) {
        holder.setText(R.id.tv_nickname, tasksListBean.getPubName());
        holder.setText(R.id.tv_pubtime, mContext.getString(R.string.release_task_input) + tasksListBean.getPubDateTime());
        holder.setText(R.id.tv_money, tasksListBean.getTransRebatePrice() + mContext.getString(R.string.money));
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangName() + "/" + tasksListBean.getToLangName());
        } else {
            holder.setText(R.id.tv_language, tasksListBean.getFromLangEn() + "/" + tasksListBean.getToLangEn());
        }

        // The code from isHasDayOrHour picks the time-limit layout: "1" gives days then hours, "2"
        // days only, "3" hours only, and any other code shows the raw completion time. For code
        // "1" the text is time_limit, space, dayHourChange("2"), space, app_days, space,
        // dayHourChange("3"), space, app_hours.
        if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("1")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("2")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(tasksListBean.getCompTime()).equals("3")) {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", tasksListBean.getCompTime()) + mContext.getString(R.string.app_space) + mContext.getString(R.string.app_hours));
        } else {
            holder.setText(R.id.tv_time, mContext.getString(R.string.time_limit) + mContext.getString(R.string.app_space) + tasksListBean.getCompTime());
        }
        // Any non-empty user type other than "0" gets the collapsible content view. An empty type
        // or "0" falls back to the plain tv_tourist text. Each branch sets the visibility of both
        // views, so only one of them shows.
        if (!TextUtils.isEmpty(userType) && !userType.equals("0")) {
            holder.setVisible(R.id.tv_tourist, false);
            holder.setVisible(R.id.ctv_content, true);
            CollapsibleTextView collapsibleTextView = holder.getView(R.id.ctv_content);
            collapsibleTextView.setFlag(false);
            collapsibleTextView.setDesc(tasksListBean.getPubContent(), TextView.BufferType.NORMAL);
        } else {
            holder.setVisible(R.id.tv_tourist, true);
            holder.setVisible(R.id.ctv_content, false);
            holder.setText(R.id.tv_tourist, tasksListBean.getPubContent());
        }

        // Status "1" shows the receive label. Every other status, including unknown codes, shows
        // the received label and background.
        if (tasksListBean.getStatus().equals("1")) {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieve));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.receive_background);
        } else {
            holder.setText(R.id.tv_words, mContext.getString(R.string.app_recieved));
            holder.setBackgroundRes(R.id.tv_state, R.mipmap.be_received_task);
        }
        holder.setOnClickListener(R.id.btn_receive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the button is clicked, not captured at
                // bind time.
                mListener.onItemClick(v, holder.getPosition());
            }
        });
        UserPhotoUtil.isEmptyUserPhoto(mContext, tasksListBean.getSex(), holder.getView(R.id.civ_photo), tasksListBean.getFace());
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

}
