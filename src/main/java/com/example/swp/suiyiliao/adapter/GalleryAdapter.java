/*
 * RecyclerView adapter that shows room members' avatars, each with a speaking-status badge. On
 * every bind the list size is checked against BaseConstants.mPersionNumber: above it, every row
 * uses the small avatar group, otherwise the big one. Both groups' visibility is set on each bind,
 * so a recycled holder never keeps the wrong one. Avatar taps report the holder's current adapter
 * position to the listener from setListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.BaseConstants;

import java.util.List;

/**
 * RecyclerView 实现画廊效果 适配器
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Holds the list passed to the constructor; getItemCount and every bind read it directly.
     */
    private List<QueryRoomMemberBean.DataBean.RoomMemberBean> mData;//数据来源

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter(Context mContext, List<QueryRoomMemberBean.DataBean.RoomMemberBean> datats) {
        this.mContext = mContext;
        this.mData = datats;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself; the
        // parent still supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The test is strictly greater, so a list exactly mPersionNumber long still uses the big
        // layout; one more member switches every row to the small one.
        if(mData.size() > BaseConstants.mPersionNumber){
            holder.rlt_small.setVisibility(View.VISIBLE);
            holder.rlt_big.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(mData.get(position).getFace())
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into(holder.ivImage01);
            // getAdapterPosition is read at click time so the position stays right after inserts
            // or removals; it can be RecyclerView.NO_POSITION while a layout update is pending.
            holder.ivImage01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCheckItemClick(view, holder.getAdapterPosition());
                }
            });
            // Made visible first because a recycled holder may have hidden it for a member with
            // another status.
            holder.ivSpeakStatus01.setVisibility(View.VISIBLE);
            // Status "1" shows the apply icon, "2" speaking and "5" gag; any other status hides
            // the badge.
            if (mData.get(position).getSpeakStatus().equals("1")){
                holder.ivSpeakStatus01.setImageResource(R.mipmap.apply);
            } else if(mData.get(position).getSpeakStatus().equals("2")){
                holder.ivSpeakStatus01.setImageResource(R.mipmap.speaking);
            } else if (mData.get(position).getSpeakStatus().equals("5")){
                holder.ivSpeakStatus01.setImageResource(R.mipmap.gag);
            } else {
                holder.ivSpeakStatus01.setVisibility(View.GONE);
            }
        } else {
            // Mirrors the small branch with the big avatar and its own status badge.
            holder.rlt_big.setVisibility(View.VISIBLE);
            holder.rlt_small.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(mData.get(position).getFace())
                    .centerCrop()
                    .placeholder(R.mipmap.user_header)
                    .error(R.mipmap.user_header)
                    .into(holder.ivImage02);
            holder.ivImage02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCheckItemClick(view, holder.getAdapterPosition());
                }
            });
            holder.ivSpeakStatus02.setVisibility(View.VISIBLE);
            if (mData.get(position).getSpeakStatus().equals("1")){
                holder.ivSpeakStatus02.setImageResource(R.mipmap.apply);
            } else if(mData.get(position).getSpeakStatus().equals("2")){
                holder.ivSpeakStatus02.setImageResource(R.mipmap.speaking);
            } else if (mData.get(position).getSpeakStatus().equals("5")){
                holder.ivSpeakStatus02.setImageResource(R.mipmap.gag);
            } else {
                holder.ivSpeakStatus02.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //自定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The 01 views are the ones bound in the small-layout branch and the 02 views in the
         * big-layout branch.
         */
        private CircleImageView ivImage01;
        private CircleImageView ivImage02;
        private RelativeLayout rlt_small;
        private RelativeLayout rlt_big;
        private ImageView ivSpeakStatus01;
        private ImageView ivSpeakStatus02;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding never searches the row layout again.
            ivImage01 = itemView.findViewById(R.id.iv_image_01);
            ivImage02 = itemView.findViewById(R.id.iv_image_02);
            rlt_small = itemView.findViewById(R.id.rlt_small);
            rlt_big = itemView.findViewById(R.id.rlt_big);
            ivSpeakStatus01 = itemView.findViewById(R.id.iv_speak_status_01);
            ivSpeakStatus02 = itemView.findViewById(R.id.iv_speak_status_02);
        }
    }

    //item被点击的回调接口
    public interface OnItemClickListener{
        void onCheckItemClick(View view, int position);//点击事件回调接口（方法）
    }
}
