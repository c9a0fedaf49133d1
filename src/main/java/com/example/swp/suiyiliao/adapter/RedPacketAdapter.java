/*
 * Lists red packets with amount, name, minimum spend and expiry, and labels each row as chosen,
 * used or unused.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

/**
 * 红包列表；mark 为本次支付已选中的红包
 */
public class RedPacketAdapter extends CommonAdapter<RedPacketBean.DataBean.RedPacketListBean> {

    /**
     * The id of the packet already chosen for this payment, compared as a string; when it is null,
     * no row matches.
     */
    private String mMark;

    public RedPacketAdapter(Context context, List<RedPacketBean.DataBean.RedPacketListBean> datas, int layoutId, String mark) {
        super(context, datas, layoutId);
        mMark = mark;
    }

    @Override
    public void convert(ViewHolder holder, RedPacketBean.DataBean.RedPacketListBean bean) {
        holder.setText(R.id.tv_amount, "￥" + bean.getAmount());
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_condition, "满" + bean.getMinPrice() + "元可用");
        holder.setText(R.id.tv_expire, "有效期至" + bean.getExpireTime());
        // For example, id 12 with mark "12" shows the chosen label; otherwise, isUsed "1" shows
        // used and any other value shows unused.
        if (String.valueOf(bean.getId()).equals(mMark)) {
            holder.setText(R.id.tv_state, "已选");
        } else {
            holder.setText(R.id.tv_state, bean.getIsUsed().equals("1") ? "已使用" : "未使用");
        }
    }
}
