/*
 * Tells whether this app's own process is out of the foreground by finding it in the list of
 * running processes.
 */
package com.example.swp.suiyiliao.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.example.swp.suiyiliao.MyApplication;

import java.util.List;

/**
 * 判断应用是否在后台
 */
public class BackgroundUtils {

    public static boolean isBackground() {
        Context context = MyApplication.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than foreground counts as background, including
                    // visible.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null process list, or one without this app's process, reports foreground.
        return false;
    }
}
