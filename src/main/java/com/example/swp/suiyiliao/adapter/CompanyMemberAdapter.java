/*
 * Binds company members into the shared item_member layout for a swipe-menu list, reusing rows
 * through ViewHolder.get. Each row shows the name the company gave the member, or the nickname
 * when there is none, plus the phone. The member icon is never shown.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

/**
 * 企业成员列表：企业给成员起的名字（没有时用昵称）和手机号
 */
public class CompanyMemberAdapter extends BaseSwipListAdapter {
    private final Context mContext;
    private final List<QueryCompanyMemberBean.DataBean.MyCompUserBean> mData;

    public CompanyMemberAdapter(Context context, List<QueryCompanyMemberBean.DataBean.MyCompUserBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public QueryCompanyMemberBean.DataBean.MyCompUserBean getItem(int position) {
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
        QueryCompanyMemberBean.DataBean.MyCompUserBean member = getItem(position);
        // A null or empty company name falls back to the nickname; for example, compUserName ""
        // and nickName "nick" show "nick".
        holder.setText(R.id.tv_name, TextUtils.isEmpty(member.getCompUserName()) ? member.getNickName() : member.getCompUserName());
        holder.setText(R.id.tv_phone, member.getPhone());
        // Unlike AddMemberAdapter, this hides an empty phone as well as a null one.
        holder.setVisible(R.id.tv_phone, !TextUtils.isEmpty(member.getPhone()));
        // The layout's member icon is hidden on every row of this list.
        holder.setVisible(R.id.iv_member, false);
        return holder.getConvertView();
    }
}
