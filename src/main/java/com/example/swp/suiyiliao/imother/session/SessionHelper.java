package com.example.swp.suiyiliao.imother.session;

import android.content.Context;

import com.example.swp.suiyiliao.view.activity.chat.NimUIKitChat;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.NoticeUpdata;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Opens chat sessions: a plain P2P chat, or the task chat with its task card.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * isFinished is true for a finished task (status 4): its chat opens read-only until the card
     * is loaded.
     */
    public static void startTaskP2PSession(Context context, String account, IMMessage anchor, String taskId, Boolean isFinished) {
        NoticeUpdata.getInstance().setTaskMessage(isFinished);
        NimUIKitChat.startTaskP2PSession(context, account, anchor, taskId);
    }
}
