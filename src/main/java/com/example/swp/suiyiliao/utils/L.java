/*
 * Writes error-level log lines, under a given tag or one fixed default tag.
 */
package com.example.swp.suiyiliao.utils;

import android.util.Log;

/**
 * Log output under one tag.
 */
public class L {
    private static final String TAG = "suiyiliao";

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
