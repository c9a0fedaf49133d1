// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): profiles from the in-process store.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;

public interface UserService {
    /** The profiles the store holds for these accounts (unknown accounts are left out). */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

    /** null when the store holds none. */
    NimUserInfo getUserInfo(String account);

    /** Sets fields of the logged-in account's profile; fails with RES_UNLOGIN when none is logged in. */
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
