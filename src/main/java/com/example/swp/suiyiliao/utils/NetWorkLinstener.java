/*
 * Checks for a connected active network and shows a no-network toast when there is none.
 * noWorkOrlangTime builds on this, so a failed request shows exactly one toast: no network, or a
 * timeout.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.swp.suiyiliao.R;

/**
 * Tells the user why a request failed: no network, or a slow one.
 */
public class NetWorkLinstener {

    public static boolean isHasNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            ToastUtils.showShort(context, context.getString(R.string.app_no_network));
        }
        return connected;
    }

    public static void noWorkOrlangTime(Context context) {
        // When offline, isHasNetWork has already shown its own toast.
        if (isHasNetWork(context)) {
            ToastUtils.showShort(context, context.getString(R.string.app_network_timeout));
        }
    }
}
