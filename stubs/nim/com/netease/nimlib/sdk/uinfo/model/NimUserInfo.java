// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a user's profile as the IM service keeps it.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public interface NimUserInfo extends UserInfoProvider.UserInfo {
}
