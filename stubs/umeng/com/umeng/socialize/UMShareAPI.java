// Stand-in for the Umeng share SDK's UMShareAPI: records each share it is handed and reports it done.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private ShareAction lastShare;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Nothing comes back from a platform app here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The share handed in last, or null. */
    public ShareAction getLastShare() {
        return lastShare;
    }

    void share(final ShareAction action) {
        lastShare = action;
        if (action.getCallback() != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    action.getCallback().onResult(action.getPlatform());
                }
            });
        }
    }
}
