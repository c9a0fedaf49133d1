// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): set-up, the logged-in account, opening a P2P chat, online state.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.standin.NimStore;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimUIKit {

    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static final List<OnlineStateChangeListener> onlineStateListeners = new CopyOnWriteArrayList<OnlineStateChangeListener>();

    private NimUIKit() {
    }

    public static void init(Context context) {
        init(context, null, null);
    }

    /** Either provider may be null: names then come from the IM store's profiles, and there are no aliases. */
    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider) {
        NimUIKit.context = context == null ? null : context.getApplicationContext();
        NimUIKit.userInfoProvider = userInfoProvider;
        NimUIKit.contactProvider = contactProvider;
    }

    public static Context getContext() {
        return context;
    }

    /** The account logged in to the IM service, or null. */
    public static String getAccount() {
        return NimStore.getInstance().getAccount();
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        P2PMessageActivity.start(context, account, null, anchor);
    }

    /** Online state is on once the app has given a content provider. */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void addOnlineStateChangeListeners(OnlineStateChangeListener listener) {
        if (listener != null && !onlineStateListeners.contains(listener)) {
            onlineStateListeners.add(listener);
        }
    }

    public static void removeOnlineStateChangeListeners(OnlineStateChangeListener listener) {
        onlineStateListeners.remove(listener);
    }

    public static void notifyOnlineStateChange(Set<String> accounts) {
        for (OnlineStateChangeListener l : onlineStateListeners) {
            l.onlineStateChange(accounts);
        }
    }
}
