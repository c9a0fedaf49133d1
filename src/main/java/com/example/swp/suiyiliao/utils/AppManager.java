/*
 * Activities registered with addActivity are held in one static stack. The finish methods remove
 * an activity and call finish on it. The by-class and finish-all methods loop over a copy of the
 * stack.
 */
package com.example.swp.suiyiliao.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities so that one kind, or all, can be closed from anywhere.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Null returns at once, and only a registered activity that is not already finishing gets
        // finish. remove drops just the first occurrence.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // A copy is walked because finishActivity removes entries, which would make iterating the
        // stack itself throw ConcurrentModificationException. Subclasses of cls don't match.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }
}
