package com.example.swp.suiyiliao;

import android.content.Context;

/**
 * The application context, for code that has none at hand.
 */
public class DemoCache {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }
}
