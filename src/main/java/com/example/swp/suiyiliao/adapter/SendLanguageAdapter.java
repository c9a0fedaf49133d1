/*
 * Shows the languages to choose from when publishing a task, using each entry's Chinese or English
 * dictionary name.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.List;

/**
 * 发布任务----语种选择
 */
public class SendLanguageAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    public SendLanguageAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        // The language check runs on every bind, not once in the constructor.
        if (WorldUtils.getInstance().isZh()) {
            holder.setText(R.id.tv_language, dictsListBean.getName());
        } else {
            holder.setText(R.id.tv_language, dictsListBean.getName_en());
        }
    }
}
