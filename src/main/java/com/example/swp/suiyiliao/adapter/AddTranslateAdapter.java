/*
 * Shows translator accounts in AddMemberAdapter's rows, unchanged; a missing phone is hidden by
 * the parent's null check.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;

import java.util.List;

/**
 * 待添加的企业翻译账号：只有名字（没有手机号）
 */
public class AddTranslateAdapter extends AddMemberAdapter {

    public AddTranslateAdapter(Context context, List<QueryPhoneSystemUserBean> data) {
        super(context, data);
    }
}
