/*
 * Loads the task-detail thumbnail addresses into grid cells with Glide, each cropped to fill its
 * view.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 任务详情----图片（缩略图地址）
 */
public class TasksDetailsPictureAdapter extends CommonAdapter<String> {

    public TasksDetailsPictureAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        // One placeholder is shown both while loading and on failure, so a null or broken address
        // leaves the placeholder image in place.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.seize_image)
                .error(R.mipmap.seize_image)
                .centerCrop()
                .into((ImageView) holder.getView(R.id.iv_t_picture));
    }
}
