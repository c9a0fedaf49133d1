/*
 * Unpaid-orders tab for OrderActivity: passes payStatus "0" as its argument to the shared
 * AllOrdersFragment list.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;

/**
 * OrderActivity 的标签页：待支付的订单（payStatus 0）
 */
public class NeedPayFragment extends AllOrdersFragment {

    public NeedPayFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("payStatus", "0");
        setArguments(bundle);
    }
}
