/*
 * Shows language labels as tiles, each with a delete button, and draws one specially named entry
 * as an add tile instead. Delete taps are passed by row position to the listener set through
 * setOnItemListener.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 标签展示
 */
public class LabelShowAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    public LabelShowAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        // An entry named "888888" gets the add image and no delete button. Its text is never set,
        // so the transparent colour hides whatever text the view already held. Every other entry
        // shows its name in white on the edit background with delete visible.
        if (dictsListBean.getName().equals("888888")) {
            holder.setVisible(R.id.tv_delete, false);
            holder.setBackgroundRes(R.id.tv_language, R.mipmap.add);
            holder.setTextColor(R.id.tv_language, Color.TRANSPARENT);
        } else {
            holder.setVisible(R.id.tv_delete, true);
            holder.setText(R.id.tv_language, dictsListBean.getName());
            holder.setTextColor(R.id.tv_language, mContext.getResources().getColor(R.color.colorWhite));
            holder.setBackgroundRes(R.id.tv_language, R.drawable.edit_bac_type);
        }
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time. The listener must be set
                // before any delete button can be tapped.
                listener.itemDeleteClick(holder.getPosition());
            }
        });
    }

    private LanguageDeleteClickListener listener;

    public void setOnItemListener(LanguageDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface LanguageDeleteClickListener {
        void itemDeleteClick(int position);
    }
}
