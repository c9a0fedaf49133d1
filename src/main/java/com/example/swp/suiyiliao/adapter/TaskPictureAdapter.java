/*
 * Binds a grid of pictures chosen for a new task. An entry equal to BaseConstants.MINE_GIVEN is
 * shown as the add-picture tile without a delete icon. Any other entry is a path or URL loaded
 * with Glide into a rounded image, with its delete icon visible. Delete taps go, with the row
 * position, to the listener from setOnItemDeleteClickListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.RoundedImageView;

import java.util.List;

/**
 悬赏----发布任务----图片
 */

public class TaskPictureAdapter extends CommonAdapter<String> {


    public TaskPictureAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String path) {

        // Compared with equals, so only an entry exactly equal to BaseConstants.MINE_GIVEN becomes
        // the add tile.
        if (path.equals(BaseConstants.MINE_GIVEN)) {
            // 默认添加图片
            holder.setImageResource(R.id.riv_picture, R.mipmap.add_pictures);
            holder.setVisible(R.id.iv_delete, false);

        } else {
            // 是否含有网络地址
            holder.setVisible(R.id.iv_delete, true);
            if (path.contains(BaseConstants.IS_HTTP) || path.contains("https://")) {
                Glide.with(mContext)
                        .load(path)
                        .placeholder(R.mipmap.seize_image)// 在图片加载完成之前要展示的图片
                        .error(R.mipmap.seize_image)// 在图片加载失败时要展示的图片
                        .centerCrop()// 居中裁剪
                        .into(((RoundedImageView) holder.getView(R.id.riv_picture)));


            } else {
                // Any other entry is taken as a local path and prefixed with BaseConstants.IS_FILE
                // before loading.
                Glide.with(mContext)
                        .load(BaseConstants.IS_FILE + path)
                        .placeholder(R.mipmap.seize_image)// 在图片加载完成之前要展示的图片
                        .error(R.mipmap.seize_image)// 在图片加载失败时要展示的图片
                        .centerCrop()// 居中裁剪
                        .into(((RoundedImageView) holder.getView(R.id.riv_picture)));
            }
        }

        // Attached on every bind, including the add tile whose delete icon is hidden; the position
        // is read when the icon is tapped.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDeleteClick(v,holder.getPosition());
            }
        });

    }

    private ItemDeleteClickListener listener;

    // 暴露接口
    public interface ItemDeleteClickListener {

        public void onItemDeleteClick(View v, int position);

    }

    public void setOnItemDeleteClickListener(ItemDeleteClickListener listener) {
        this.listener = listener;
    }
}
