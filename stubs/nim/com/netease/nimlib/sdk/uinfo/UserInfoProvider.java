// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): where the UI kit asks for a user's name and avatar (the app may give its own).
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {

    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }

    UserInfo getUserInfo(String account);
}
