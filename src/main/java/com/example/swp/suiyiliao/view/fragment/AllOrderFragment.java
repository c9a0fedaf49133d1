/*
 * All-orders tab for OrderActivity: passes payStatus "-1" as its argument to the shared
 * AllOrdersFragment list.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;

/**
 * OrderActivity 的标签页：全部订单（payStatus -1）
 */
public class AllOrderFragment extends AllOrdersFragment {

    public AllOrderFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("payStatus", "-1");
        setArguments(bundle);
    }
}
