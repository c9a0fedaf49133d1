// Stand-in for the Umeng share SDK's ContextUtil: holds the context that the application hands in.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
