/*
 * Binds one recommended company row with a logo, the company name, an English name that is hidden
 * when blank, and up to three tag labels. The logo loads through GlideUtils with a square default
 * image. The tags come from a comma-separated tag string. Each label's visibility is set on every
 * bind, so a reused row does not keep tags from an earlier company.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.utils.GlideUtils;

import java.util.List;

/**
 通译  ---  求助企业
 */

public class RecommendAdapter extends CommonAdapter<RecomBean.DataBean.RecomCompsBean> {

    public RecommendAdapter(Context context, List<RecomBean.DataBean.RecomCompsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecomBean.DataBean.RecomCompsBean recomCompsBean) {

        GlideUtils.getInstance().displayImage2(mContext, recomCompsBean.getFace(), R.drawable.square_default, holder.getView(R.id.iv_enterprise_logo));

        holder.setText(R.id.tv_name, recomCompsBean.getCompName());
        // Hides the English name when it is null or empty; TextUtils.isEmpty already treats null
        // as empty.
        if (recomCompsBean.getCompNameEn() == null || TextUtils.isEmpty(recomCompsBean.getCompNameEn())) {
            holder.setVisible(R.id.tv_name_en, false);
        } else {
            holder.setVisible(R.id.tv_name_en, true);
            holder.setText(R.id.tv_name_en, recomCompsBean.getCompNameEn());
        }

        // 标签
        String[] lableArray = recomCompsBean.getTagsName().split(",");

        // Three or more parts fill all three labels and drop the rest, e.g. "a,b,c,d" shows a, b
        // and c.
        if (lableArray != null && lableArray.length > 2) {
            holder.setVisible(R.id.tv_label_1, true);
            holder.setVisible(R.id.tv_label_2, true);
            holder.setVisible(R.id.tv_label_3, true);
            holder.setText(R.id.tv_label_1, lableArray[0]);
            holder.setText(R.id.tv_label_2, lableArray[1]);
            holder.setText(R.id.tv_label_3, lableArray[2]);

        } else {

            if (lableArray != null && lableArray.length > 1) {
                holder.setVisible(R.id.tv_label_1, true);
                holder.setVisible(R.id.tv_label_2, true);
                // Two parts: the third label is hidden explicitly, since this view may still hold
                // an earlier row's tag.
                holder.setVisible(R.id.tv_label_3, false);
                holder.setText(R.id.tv_label_1, lableArray[0]);
                holder.setText(R.id.tv_label_2, lableArray[1]);

            } else {
                // An empty tag string splits into a single empty part, so the isEmpty test sends
                // it to the branch that hides every label.
                if (lableArray != null && lableArray.length > 0 && !TextUtils.isEmpty(lableArray[0])) {
                    holder.setVisible(R.id.tv_label_1, true);
                    holder.setVisible(R.id.tv_label_2, false);
                    holder.setVisible(R.id.tv_label_3, false);
                    holder.setText(R.id.tv_label_1, lableArray[0]);

                } else {
                    // No tag: every label is hidden.
                    holder.setVisible(R.id.tv_label_1, false);
                    holder.setVisible(R.id.tv_label_2, false);
                    holder.setVisible(R.id.tv_label_3, false);
                }
            }
        }
    }
}
