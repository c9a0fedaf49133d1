/*
 * Binds each language dictionary entry to a list row. The row gets a circular flag image loaded
 * from the entry's value through the shared image loader. It also gets a name in Chinese or
 * English, chosen by WorldUtils.isZh(), and a check mark when the entry is selected. The display
 * options are built once in the constructor and reused for every row.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TransLanguageAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {
    /**
     * Built once per adapter. Every placeholder case (loading, empty URL, failure) shows the same
     * default circle drawable.
     */
    private DisplayImageOptions mConutryImageOptions;

    public TransLanguageAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mConutryImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.circle_default)
                .showImageForEmptyUri(R.drawable.circle_default)//设置空url时显示的图片
                .showImageOnFail(R.drawable.circle_default)//设置加载失败显示的图片
                .cacheOnDisk(true)//开启硬盘缓存
                .cacheInMemory(true)//开启内存缓存
                .considerExifParams(true)//启用图片旋转信息(有些图片的旋转信息会存储在Exif中，开启次选项后，会根据相应的旋转信息自动旋转到正确方向),默认不启用
                .build();//创建配置过得DisplayImageOption对象
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        ImageLoader.getInstance().displayImage(dictsListBean.getValue(),(CircleImageView)holder.getView(R.id.civ_flag),mConutryImageOptions);
        if (WorldUtils.getInstance().isZh()){
            holder.setText(R.id.tv_language_content, dictsListBean.getName());
        }else{
            holder.setText(R.id.tv_language_content, dictsListBean.getName_en());
        }

        // Both branches set the iv_choose background, so a row that showed the check mark is
        // cleared when it is rebound to an unselected entry.
        if (dictsListBean.getSelected()) {
            holder.setBackgroundRes(R.id.iv_choose, R.mipmap.canary_yellow_checked);
        } else {
            holder.setBackgroundColor(R.id.iv_choose, Color.TRANSPARENT);
        }
    }
}
