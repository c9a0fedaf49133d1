/*
 * Binds each served-translator row in the reminder list to a round avatar and the translator's
 * nickname.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;

import java.util.List;

/**
 已服务   --- 提醒
 */

public class RemindAdapter extends CommonAdapter<ServicedTrans.DataBean.ServicedTransBean> {
    public RemindAdapter(Context context, List<ServicedTrans.DataBean.ServicedTransBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ServicedTrans.DataBean.ServicedTransBean servicedTransBean) {
        // Loads the avatar with Glide, showing translate_header both while loading and on failure.
        // The row layout's civ_head must be a CircleImageView, or the cast throws.
        Glide.with(mContext)
                .load(servicedTransBean.getFace())
                .placeholder(R.mipmap.translate_header)
                .error(R.mipmap.translate_header)
                .centerCrop()
                .into((CircleImageView) holder.getView(R.id.civ_head));

        holder.setText(R.id.tv_remind,servicedTransBean.getNickName());

    }
}
