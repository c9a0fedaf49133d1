/*
 * Removes a given message from the local chat history through the NIM SDK's message service.
 */
package com.example.swp.suiyiliao.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 内置消息：通知类消息处理后从本地记录中删除
 */
public class BuiltInMessageUtil {

    public static void deleteMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }
}
