// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a user's name and avatar as the UI kit shows them.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {

    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
