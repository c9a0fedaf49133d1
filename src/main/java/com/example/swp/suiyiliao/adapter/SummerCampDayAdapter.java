/*
 * Shows one summer-camp day per row: the date, and a count line built from that day's image and
 * video totals.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 夏令营的日期，及当天的图片、视频数
 */
public class SummerCampDayAdapter extends CommonAdapter<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> {

    public SummerCampDayAdapter(Context context, List<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SummerCampDayBean.DataBean.ImageAndVideoCountListBean day) {
        holder.setText(R.id.tv_date, day.getDate());
        // For example, 5 images and 2 videos render as "图片 5 张    视频 2 个".
        holder.setText(R.id.tv_count, "图片 " + day.getImageCount() + " 张    视频 " + day.getVideoCount() + " 个");
    }
}
