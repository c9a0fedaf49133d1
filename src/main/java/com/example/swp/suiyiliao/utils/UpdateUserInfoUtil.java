/*
 * Pushes a nickname and an avatar address to the NIM user profile in one asynchronous update.
 */
package com.example.swp.suiyiliao.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the user's nickname and avatar to the IM profile.
 */
public class UpdateUserInfoUtil {

    public static void updateUserInfo(String nickName, String face) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.NAME, nickName);
        fields.put(UserInfoFieldEnum.AVATAR, face);
        // The call returns at once and the callback runs later. Success is silent.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS) {
                    // Only a failure is reported, as an error log carrying the response code.
                    L.e("更新云信资料失败 code=" + code);
                }
            }
        });
    }
}
