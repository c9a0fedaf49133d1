/*
 * Shows evaluation tags as checkboxes whose checked state comes from a position-keyed map, not
 * from the beans. A click passes the row position to the registered listener. The adapter itself
 * never changes the map, so updates go through getIsSelected followed by a refresh.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价标签，选中状态记在 getIsSelected 里
 */
public class EvaluateAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    /**
     * Seeded with false for each position in the constructor, so it covers only the list size at
     * construction time.
     */
    private Map<Integer, Boolean> isSelected = new HashMap<>();
    private OnItemClickListener listener;

    public EvaluateAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        holder.setText(R.id.cb_content, dictsListBean.getName());
        ((CheckBox) holder.getView(R.id.cb_content)).setChecked(isSelected.get(holder.getPosition()));
        holder.setOnClickListener(R.id.cb_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not when the row is
                // bound.
                listener.onItemClick(v, holder.getPosition());
            }
        });
    }

    /**
     * Returns the live map, so the caller's writes change what convert shows on the next refresh.
     */
    public Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
