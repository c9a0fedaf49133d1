/*
 * Binds contact beans into list rows, showing each row's sort letter only on the first row of its
 * letter group, plus a member icon and a checked icon chosen by string codes. The two section
 * methods work on list order: getSectionForPosition gives a row's first sort character, and
 * getPositionForSection scans from the top for the first row whose upper-cased first character
 * equals it. The data must therefore be ordered by sort letter for the headers to group rows.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.widget.SectionIndexer;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.List;

public class AllContactAdapter extends CommonAdapter<QueryPhoneSystemUserBean> implements SectionIndexer {


    public AllContactAdapter(Context context, List<QueryPhoneSystemUserBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final QueryPhoneSystemUserBean queryPhoneSystemUserBean) {
        holder.setText(R.id.tv_name, queryPhoneSystemUserBean.getName());

        //获取当前位置所对应的section（即字母）的首次出现位置
        int position = holder.getPosition();
        // The header shows only on the first row of a letter group; for rows "A", "A", "B", row 1
        // maps to section 'A', whose first position is 0, so its header is hidden.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisible(R.id.tv_letter, true);
            holder.setText(R.id.tv_letter, queryPhoneSystemUserBean.getSortLetter());
        } else {
            holder.setVisible(R.id.tv_letter, false);
        }
        //是否显示会员图标
        if (queryPhoneSystemUserBean.getCode().equals("1")) {
            holder.setVisible(R.id.iv_member, true);
        } else {
            holder.setVisible(R.id.iv_member, false);
        }
        //是否显示勾选图标
        if (queryPhoneSystemUserBean.getIsChecked().equals("2")) {
            holder.setVisible(R.id.iv_checked, true);
        } else {
            holder.setVisible(R.id.iv_checked, false);
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan over every row; an empty list or a letter with no match returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDatas.get(i).getSortLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character widened to its int code.
        return mDatas.get(position).getSortLetter().charAt(0);
    }
}
