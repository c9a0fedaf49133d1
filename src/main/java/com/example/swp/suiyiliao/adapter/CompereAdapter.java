/*
 * Binds live rooms to rows, showing the host avatar cropped to an 80×80 circle, the host name, the
 * language, the current and total headcount, the room info and an elapsed-time clock. The clock
 * adds a shared offset to each room's creation time. The caller supplies that offset through
 * updateListView, which stores it and redraws every visible row, so calling it repeatedly makes
 * the shown times advance.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.GlideCircleTransform;
import com.yilinrun.library.util.DateUtils;

import java.util.HashMap;
import java.util.List;

public class CompereAdapter extends CommonAdapter<QueryRoomBean.DataBean.RoomListBean> {
    /**
     * Offset added to each room's create time before formatting; it stays 0 until updateListView
     * is first called.
     */
    private long timeCurrent = 0;

    public CompereAdapter(Context context, List<QueryRoomBean.DataBean.RoomListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Storing the offset alone changes nothing on screen; notifyDataSetChanged makes convert run
     * again with the new value.
     */
    public void updateListView(Context context, long timeCurrent) {
        this.timeCurrent = timeCurrent;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, QueryRoomBean.DataBean.RoomListBean roomListBean) {
        //头像
        Glide.with(mContext)
                .load(roomListBean.getFace())
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .crossFade()
                .override(80, 80)
                .fitCenter()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_header));
        //主持人姓名
        holder.setText(R.id.tv_nickname, roomListBean.getNickName());
        //语言
        holder.setText(R.id.tv_language_type, roomListBean.getLanguage());
        //房间中人数
        holder.setText(R.id.tv_real_count, String.valueOf(roomListBean.getNumber()));
        //房间总人数
        holder.setText(R.id.tv_total_count, " / " + roomListBean.getTotalNumber());
        //房间信息
        holder.setText(R.id.tv_room_info, roomListBean.getRName());
        //直播的时间
        HashMap<String, String> currentTime = DateUtils.changeData(roomListBean.getCreateTime() + timeCurrent);
        // The map from changeData is read by the keys "hour", "minute" and "second" to fill the
        // three clock fields.
        holder.setText(R.id.tv_hour, currentTime.get("hour"));
        holder.setText(R.id.tv_minute, currentTime.get("minute"));
        holder.setText(R.id.tv_second, currentTime.get("second"));
    }
}
