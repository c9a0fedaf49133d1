/*
 * Binds one speaking-queue row in a room: avatar, time and a line saying the user is speaking or
 * has asked to speak. A true apply flag marks a current speaker in aquamarine; otherwise the row
 * is a request in the room word colour. The status bar appears only when the adapter was built for
 * the room owner. It shows hang-up for speakers, and accept and refuse for requests. Taps on these
 * buttons and on the avatar go, with the row position, to the listener from setListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.List;

public class SpeakingAdapter extends CommonAdapter<RoomStateBean> {
    /**
     * Set once by the constructor; unboxed in convert to choose the owner controls for every row.
     */
    private Boolean isOwner;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {

        void onHeadItemClick(View view, int position);

        void onHangUpItemClick(View view, int position);

        void onSureItemClick(View view, int position);

        void onRefuseItemClick(View view, int position);

    }


    public SpeakingAdapter(Context context, List<RoomStateBean> data, int layoutId, Boolean isOwner) {
        super(context, data, layoutId);
        this.isOwner = isOwner;
    }

    @Override
    public void convert(ViewHolder holder, RoomStateBean roomStateBean) {

        Glide.with(mContext)
                .load(roomStateBean.getUserFace())
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into(((CircleImageView) holder.getView(R.id.civ_head)));

        // Apply flag true: the user is speaking, e.g. nickname A gives 【A】 正在发言.
        if (roomStateBean.getBooApply()) {
            // 正在发言的用户
            if (isOwner) {
                // 房主进来就显示
                holder.setVisible(R.id.llt_speak_status,true);
                // The owner sees hang-up only; accept and refuse stay hidden.
                holder.setVisible(R.id.tv_hang_up,true);
                holder.setVisible(R.id.tv_sure,false);
                holder.setVisible(R.id.tv_refuse,false);
            } else {
                // Non-owners get no controls in either branch, so all four views are hidden.
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setVisible(R.id.tv_hang_up,false);
                holder.setVisible(R.id.tv_sure,false);
                holder.setVisible(R.id.tv_refuse,false);
            }
            // Text colour is set in each branch, so a reused row does not keep the other state's
            // colour.
            holder.setTextColorRes(R.id.tv_content,R.color.aquamarine_blue);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 正在发言");
        } else {

            // Request row: the owner sees accept and refuse but not hang-up.
            if (isOwner) {
                // 房主进来就显示
                holder.setVisible(R.id.llt_speak_status,true);
                holder.setVisible(R.id.tv_hang_up,false);
                holder.setVisible(R.id.tv_sure,true);
                holder.setVisible(R.id.tv_refuse,true);
            } else {
                holder.setVisible(R.id.llt_speak_status,false);
                holder.setVisible(R.id.tv_hang_up,false);
                holder.setVisible(R.id.tv_sure,false);
                holder.setVisible(R.id.tv_refuse,false);
            }

            holder.setTextColorRes(R.id.tv_content,R.color.color_room_word);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            // Request text, e.g. nickname A gives 【A】 申请发言.
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 申请发言");
        }


        // All four handlers are attached on every bind, whether or not their buttons are visible.
        // Each reads the holder position when tapped.
        holder.setOnClickListener(R.id.tv_hang_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHangUpItemClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSureItemClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefuseItemClick(v, holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadItemClick(v, holder.getPosition());
            }
        });

    }


}
