// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the profile fields UserService.updateUserInfo sets (values are Strings).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    NAME, AVATAR
}
