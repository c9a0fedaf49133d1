/*
 * Paid-orders tab for OrderActivity: passes payStatus "1" as its argument to the shared
 * AllOrdersFragment list.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;

/**
 * OrderActivity 的标签页：已支付的订单（payStatus 1）
 */
public class CompletedFragment extends AllOrdersFragment {

    public CompletedFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("payStatus", "1");
        setArguments(bundle);
    }
}
