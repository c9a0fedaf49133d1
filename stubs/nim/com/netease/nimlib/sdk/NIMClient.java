// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): entry point; every service works on the one in-process store.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimStore;

public final class NIMClient {

    private NIMClient() {
    }

    /** A non-null loginInfo logs that account in at once (auto login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimStore.getInstance().init(loginInfo);
    }

    /** MsgService, MsgServiceObserve, UserService, UserServiceObserve, AuthService or TeamService. */
    public static <T> T getService(Class<T> clazz) {
        return NimStore.getInstance().service(clazz);
    }
}
