/*
 * Forgets the signed-in account. out() blanks each saved login preference and then logs out of the
 * NIM SDK's IM service. One shared instance is kept, and each getInstance call rebinds it to the
 * caller's application context, which out() then uses.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * The signed-in account: out() forgets it on this device and leaves the IM service.
 */
public class AuthMessageUtil {
    /**
     * Each key is set to an empty string rather than removed, so afterwards it reads back as ""
     * instead of its default.
     */
    private static final String[] LOGIN_KEYS = {"userID", "userType", "nickName", "userPhone", "userface", "url",
            "isNewUser", "compName", "isSetPayPwd", "yx_accid", "yx_token", "status", "parentId"};
    private static AuthMessageUtil sInstance;
    private Context mContext;

    public static synchronized AuthMessageUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuthMessageUtil();
        }
        // The application context is stored rather than the caller's, so the singleton keeps no
        // activity alive.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void out() {
        for (String key : LOGIN_KEYS) {
            SharedPreferencesHelper.setPrefString(mContext, key, "");
        }
        NIMClient.getService(AuthService.class).logout();
    }
}
