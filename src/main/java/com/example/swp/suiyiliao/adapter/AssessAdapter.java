/*
 * Shows evaluation tags from the common dictionary as tv_assess rows, styled by each bean's own
 * selected flag.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 支付成功后的评价标签，选中的标签高亮
 */
public class AssessAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    public AssessAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.tv_assess, dictsListBean.getName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous row's style; flipping setSelected on the bean and refreshing the adapter
        // restyles the tag.
        if (dictsListBean.getSelected()) {
            holder.setBackgroundRes(R.id.tv_assess, R.color.colorPrimary);
            holder.setTextColor(R.id.tv_assess, mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_assess, R.color.line);
            holder.setTextColor(R.id.tv_assess, mContext.getResources().getColor(R.color.black));
        }
    }
}
