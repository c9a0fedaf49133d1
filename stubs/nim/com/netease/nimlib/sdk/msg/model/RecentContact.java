// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): one row of the recent conversations: its session and its last message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    /** The last message's text; "[通知消息]" for a notification. */
    String getContent();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();
}
