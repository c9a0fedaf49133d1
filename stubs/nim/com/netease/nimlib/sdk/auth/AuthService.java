// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): login and logout of this device's account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Succeeds with the same LoginInfo when account and token are not empty, else fails with RES_INVALID. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
