package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.RoundImageView;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 意见反馈  图片墙 适配器
 */
public class FeedBackAdapter extends CommonAdapter<String> {

    private DisplayImageOptions mUserImageOptions;
    private ImageLoader mImageLoader;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public FeedBackAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        // Loading, empty-URI and failed loads all show default_error; images are cached in memory
        // and on disk, and EXIF orientation is taken into account so rotated photos show upright.
        mUserImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_error)
                .showImageForEmptyUri(R.mipmap.default_error)
                .showImageOnFail(R.mipmap.default_error)
                .cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true).build();
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public void convert(final ViewHolder holder, String s) {
        // On the add tile the badge picks zero, first or second for positions 0, 1 and 2; at
        // position 3 or beyond no case matches and no badge image is set.
        if (s.equals("000000")) {
            holder.setImageResource(R.id.riv_photo, R.mipmap.add_pictures);
            holder.setVisible(R.id.iv_number, true);
            switch (holder.getPosition()) {
                case 0:
                    holder.setImageResource(R.id.iv_number, R.mipmap.zero);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_number, R.mipmap.first);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_number, R.mipmap.second);
                    break;
            }
            holder.setVisible(R.id.iv_delete, false);

        } else {
            holder.setVisible(R.id.iv_delete, true);
            if (s.contains(BaseConstants.IS_HTTP) || s.contains("https://")) {
                mImageLoader.displayImage(s,
                        (RoundImageView) holder.getView(R.id.riv_photo),
                        mUserImageOptions);
            } else {
                mImageLoader.displayImage(BaseConstants.IS_FILE + s,
                        (RoundImageView) holder.getView(R.id.riv_photo),
                        mUserImageOptions);
            }
            // Only a real photo in the third slot gets the third badge.
            if(holder.getPosition() == 2){

                holder.setImageResource(R.id.iv_number, R.mipmap.third);
                holder.setVisible(R.id.iv_number, true);
            }

        }

        // The listener is attached on every row, but the delete icon is hidden on the add tile;
        // the position is read at tap time.
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, holder.getPosition());
            }
        });


    }

    //item被点击的回调接口
    public interface OnItemClickListener {//需要监听哪些事件，就在这个接口添加相关的方法

        void onItemClick(View view, int position);//点击事件回调接口（方法）
    }
}
