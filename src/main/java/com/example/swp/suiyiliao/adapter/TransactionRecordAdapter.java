/*
 * Binds wallet transaction log entries to rows, showing the description, the time, a badge chosen
 * by the type code and a signed, coloured amount.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.graphics.Color;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class TransactionRecordAdapter extends CommonAdapter<TransactionRecordBean.DataBean.QbChargeCostLogBean> {

    public TransactionRecordAdapter(Context context, List<TransactionRecordBean.DataBean.QbChargeCostLogBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TransactionRecordBean.DataBean.QbChargeCostLogBean qbChargeCostLogBean) {
        holder.setText(R.id.Tview_mingchengx, qbChargeCostLogBean.getDescc());
        holder.setText(R.id.Tview_nianyuerix, qbChargeCostLogBean.getTime());
        //徽章的判定
        if (qbChargeCostLogBean.getType().equals("1") || qbChargeCostLogBean.getType().equals("101")) {
            // Codes share badges in pairs: "1" and "101", "2" and "102", "3" and "103" each map to
            // one icon. Every other code gets the default talk_money icon.
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.weixin);
        } else if (qbChargeCostLogBean.getType().equals("2") || qbChargeCostLogBean.getType().equals("102")) {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.alipay);
        } else if (qbChargeCostLogBean.getType().equals("3") || qbChargeCostLogBean.getType().equals("103")) {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.union_pay);
        } else {
            holder.setImageResource(R.id.Img_jiaoyix, R.mipmap.talk_money);
        }

        // The type must parse as an integer here. Codes of 100 or more show a minus sign in
        // rgb(51,51,51), and lower codes a plus sign in rgb(247,147,30). For example, "102" shows
        // "-" before the number, while "2" has the same badge but shows "+".
        if (Integer.parseInt(qbChargeCostLogBean.getType()) >= 100) {
            holder.setText(R.id.Tview_jinqianx, "-" + qbChargeCostLogBean.getNum());
            holder.setTextColor(R.id.Tview_jinqianx, Color.rgb(51,51,51));
        } else {
            holder.setText(R.id.Tview_jinqianx, "+" + qbChargeCostLogBean.getNum());
            holder.setTextColor(R.id.Tview_jinqianx, Color.rgb(247,147,30));
        }


    }
}
