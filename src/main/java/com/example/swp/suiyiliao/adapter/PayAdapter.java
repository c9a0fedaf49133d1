/*
 * Lists payment methods, each with an icon, a name and a radio button. The checked state comes
 * from a static position-keyed map that all instances share and that callers reach through the
 * static methods.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PayBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付方式列表，选中项记在静态的 isSelected 里
 */
public class PayAdapter extends CommonAdapter<PayBean> {

    /**
     * Because the map is static, the selection outlives any one adapter; the constructor clears it
     * so that a new adapter starts with only its own positions, all unselected.
     */
    private static Map<Integer, Boolean> isSelected = new HashMap<>();

    public PayAdapter(Context context, List<PayBean> datas, int layoutId) {
        super(context, datas, layoutId);
        isSelected.clear();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    @Override
    public void convert(ViewHolder holder, PayBean payBean) {
        holder.setImageResource(R.id.iv_pay_icon, payBean.getPayIcon());
        // getPayName holds a string resource id, which is resolved here through the context.
        holder.setText(R.id.tv_pay_name, mContext.getString(payBean.getPayName()));
        ((RadioButton) holder.getView(R.id.rb_pay_select)).setChecked(isSelected.get(holder.getPosition()));
    }

    public static Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * 清除所有选中
     */
    public static void initDate() {
        // Overwriting the values of existing keys while iterating keySet does not change the key
        // set, so the loop does not throw; no new keys are added.
        for (Integer key : isSelected.keySet()) {
            isSelected.put(key, false);
        }
    }
}
