// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): runs callbacks and observers on the main thread, at once when already there.
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private MainThread() {
    }

    public static void run(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
