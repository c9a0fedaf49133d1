/*
 * Fills each row of the fan list with the fan's nickname, a Glide-loaded avatar and a follow label
 * whose text and top icon depend on whether the follow is mutual. Taps on the label go to the
 * listener given through setListener, together with the row position; the adapter never changes
 * follow state itself.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.List;

/**
 * 我的粉丝 适配器
 */
public class FanAdapter extends CommonAdapter<FanListBean.DataBean.MyFansListBean> {
    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private OnItemClickListener mListener;
    public FanAdapter(Context context, List<FanListBean.DataBean.MyFansListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, FanListBean.DataBean.MyFansListBean myFansListBean) {

        holder.setText(R.id.tv_name, myFansListBean.getNickNameFans());
        // Glide crops the avatar to fill the circle view and shows user_header both while loading
        // and when the load fails.
        Glide.with(mContext)
                .load(myFansListBean.getFaceFans())
                .centerCrop()
                .placeholder(R.mipmap.user_header)
                .error(R.mipmap.user_header)
                .into((CircleImageView) holder.getView(R.id.civ_header));

        // A mark of "1" shows the mutual-follow label and icon; any other mark shows the
        // add-follow label and icon.
        if (myFansListBean.getMark().equals("1")){
            //相互关注
            holder.setText(R.id.tv_follow, mContext.getResources().getString(R.string.app_mutual_follow));
            // The icon goes into the top slot of setCompoundDrawables, so it is drawn above the
            // label text.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.mutual_follow);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_follow)).setCompoundDrawables(null,drawable,null,null);
        } else {
            holder.setText(R.id.tv_follow, mContext.getResources().getString(R.string.app_add_follow));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.add_follow);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ((TextView) holder.getView(R.id.tv_follow)).setCompoundDrawables(null,drawable,null,null);
        }
        // The position is read from the holder at tap time, so it matches the row that was
        // actually tapped.
        holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, holder.getPosition());
            }
        });
    }

    //item被点击的回调接口
    public interface OnItemClickListener{//需要监听哪些事件，就在这个接口添加相关的方法

        void onItemClick(View view, int position);//点击事件回调接口（方法）
    }
}
