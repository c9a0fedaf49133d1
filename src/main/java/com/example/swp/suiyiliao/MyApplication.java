/*
 * Prepares process-wide state in onCreate, before any screen runs. It stores the singleton and the
 * application context, then sets a shared HTTP client with 10-second connect and read timeouts.
 * After that it starts the NIM client with any saved login, then the monitor, the two UI kits and
 * the image loader. loginInfo builds the saved login from preferences, and isCatchNotifiycation
 * reads the do-not-disturb flag.
 */
package com.example.swp.suiyiliao;

import android.app.Application;
import android.text.TextUtils;

import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.example.swp.suiyiliao.view.activity.chat.NimUIKitChat;
import com.netease.nim.uikit.NimUIKit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.utils.ContextUtil;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口：在任何页面之前准备好上下文、网络请求和云信
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run, so nothing may call it earlier in this
        // method.
        instance = this;
        DemoCache.setContext(this);
        ContextUtil.setContext(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
        // A null login info, which loginInfo returns when either saved value is empty, starts the
        // client without automatic login; NimUIKit and NimUIKitChat are initialised only after
        // this call.
        NIMClient.init(this, loginInfo(), null);
        MonitorUtils.getInstance(this).init();
        NimUIKit.init(this);
        NimUIKitChat.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    //已登录过的云信账号，启动时自动登录
    private LoginInfo loginInfo() {
        // Both values must be non-empty: a saved account with an empty token, or the reverse,
        // yields null.
        String account = SharedPreferencesHelper.getPrefString(this, "yx_accid", "");
        String token = SharedPreferencesHelper.getPrefString(this, "yx_token", "");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        }
        return null;
    }

    //免打扰关闭时才接收找翻译官的提醒
    public boolean isCatchNotifiycation() {
        // Returns true when isDisturb is false or was never saved, so reminders are on by default.
        return !SharedPreferencesHelper.getPrefBoolean(this, "isDisturb", false);
    }
}
