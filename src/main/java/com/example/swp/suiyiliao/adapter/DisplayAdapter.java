/*
 * Lists speaking requests in a room: each entry is either someone currently speaking (booApply
 * true) or someone asking to speak. The owner flag given at construction decides whether action
 * buttons appear. Owners get a hang-up button for speakers and accept and refuse buttons for
 * applicants, while non-owners see no action strip. Taps on the three buttons and on the avatar go
 * to the listener with the holder's position, so setListener must be called before the list can be
 * tapped; otherwise the click reaches a null listener.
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

public class DisplayAdapter extends CommonAdapter<RoomStateBean> {
    /**
     * Boxed flag that is unboxed in convert, so passing null to the constructor throws on the
     * first bind.
     */
    private Boolean isOwner;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the tapped view and the row position, which the receiver uses to look up
     * the RoomStateBean.
     */
    public interface OnItemClickListener {

        public void onHangUpItemClick(View view, int position);

        public void onSureItemClick(View view, int position);

        public void onRefuseItemClick(View view, int position);

        public void onHeadItemClick(View view, int position);
    }

    public DisplayAdapter(Context context, List<RoomStateBean> datas, int layoutId, Boolean isOwner) {
        super(context, datas, layoutId);
        this.isOwner = isOwner;
    }

    @Override
    public void convert(final ViewHolder holder, RoomStateBean roomStateBean) {
        Glide.with(mContext)
                .load(roomStateBean.getUserFace())
                .centerCrop()
                .error(R.mipmap.user_header)
                .placeholder(R.mipmap.user_header)
                .into((CircleImageView) holder.getView(R.id.civ_head));

        //判断是否正在发言 申请发言 正在发言
        if (roomStateBean.getBooApply()) {
            // A current speaker gives the owner only the hang-up action.
            if (isOwner) {
                holder.setVisible(R.id.llt_speak_status, true);
                holder.setVisible(R.id.tv_hang_up, true);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            } else {
                holder.setVisible(R.id.llt_speak_status, false);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            }
            holder.setTextColorRes(R.id.tv_content, R.color.aquamarine_blue);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 正在发言");
        } else {
            // An applicant gives the owner accept and refuse, and hides hang-up.
            if (isOwner) {
                holder.setVisible(R.id.llt_speak_status, true);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, true);
                holder.setVisible(R.id.tv_refuse, true);
            } else {
                holder.setVisible(R.id.llt_speak_status, false);
                holder.setVisible(R.id.tv_hang_up, false);
                holder.setVisible(R.id.tv_sure, false);
                holder.setVisible(R.id.tv_refuse, false);
            }
            // Applicants use the normal text colour, while speakers use aquamarine blue, so the
            // two states can be told apart without the buttons.
            holder.setTextColorRes(R.id.tv_content, R.color.color_room_word);
            holder.setText(R.id.tv_time, roomStateBean.getTime());
            holder.setText(R.id.tv_content, "【" + roomStateBean.getNickname() + "】 申请发言");
        }

        // Click handlers are attached again on every bind, so a recycled row reports its current
        // position instead of the one it was first created for.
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
        //点击头像
        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeadItemClick(v, holder.getPosition());
            }
        });
    }
}
