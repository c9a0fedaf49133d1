/*
 * Binds contact lookup results into item_member rows for a swipe-menu list. getView reuses or
 * inflates a row through ViewHolder.get, fills in the name and phone, and toggles the member icon.
 * The list is kept by reference, so changes the caller makes appear on the next redraw.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

/**
 * 待添加的成员：名字、手机号，已是平台用户的显示会员图标
 */
public class AddMemberAdapter extends BaseSwipListAdapter {
    private final Context mContext;
    private final List<QueryPhoneSystemUserBean> mData;

    public AddMemberAdapter(Context context, List<QueryPhoneSystemUserBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public QueryPhoneSystemUserBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_member, position);
        QueryPhoneSystemUserBean bean = getItem(position);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_phone, bean.getPhone());
        // Only a null phone hides the phone field; an empty string still shows it, empty.
        holder.setVisible(R.id.tv_phone, bean.getPhone() != null);
        // Only a code of exactly "1" shows the member icon, while null or any other code hides it;
        // calling equals on the literal keeps a null code from throwing.
        holder.setVisible(R.id.iv_member, "1".equals(bean.getCode()));
        return holder.getConvertView();
    }
}
