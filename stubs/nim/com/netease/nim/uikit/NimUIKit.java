// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): set-up, opening a P2P chat, online state (off in-process).
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;

public final class NimUIKit {

    private NimUIKit() {
    }

    /** Nothing to set up: names and avatars come from the IM store's profiles. */
    public static void init(Context context) {
    }

    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, null, null);
    }

    /** No online state is kept in-process. */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return null;
    }

    public static void addOnlineStateChangeListeners(OnlineStateChangeListener listener) {
    }

    public static void removeOnlineStateChangeListeners(OnlineStateChangeListener listener) {
    }
}
