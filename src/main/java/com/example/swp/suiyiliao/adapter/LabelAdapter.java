/*
 * Shows industry labels as checkboxes whose checked state is kept in a position-keyed map that
 * fills in lazily. getIsSelected pads the map with false up to the current item count before
 * returning it. convert reads through that method, so rows added later start unchecked. Clicks
 * pass the row position to an optional listener.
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
 * 专业领域标签，勾选状态按位置记在 getIsSelected 里（未记的位置为未选）
 */
public class LabelAdapter extends CommonAdapter<CommonBean.DataBean.DictsListBean> {

    private Map<Integer, Boolean> isSelected = new HashMap<>();
    private OnItemClickListener listener;

    public LabelAdapter(Context context, List<CommonBean.DataBean.DictsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, CommonBean.DataBean.DictsListBean dictsListBean) {
        CheckBox checkBox = holder.getView(R.id.cb_language);
        checkBox.setText(dictsListBean.getName());
        checkBox.setChecked(getIsSelected().get(holder.getPosition()));
        holder.setOnClickListener(R.id.cb_language, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap still toggles the checkbox view itself, but nothing
                // records it in the map.
                if (listener != null) {
                    listener.onItemClick(v, holder.getPosition());
                }
            }
        });
    }

    public Map<Integer, Boolean> getIsSelected() {
        // Padding starts at the map's size, so it assumes keys 0 to size-1 are already present.
        // For example, 3 entries and 5 items add positions 3 and 4 as false and keep the existing
        // choices.
        for (int i = isSelected.size(); i < getCount(); i++) {
            isSelected.put(i, false);
        }
        return isSelected;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
