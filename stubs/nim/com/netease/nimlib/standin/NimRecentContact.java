// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a recent contact: a session, its last message and its unread count.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

final class NimRecentContact implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private MsgAttachment attachment;
    private long time;
    int unreadCount;

    NimRecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void showMessage(IMMessage message) {
        fromAccount = message.getFromAccount();
        attachment = message.getAttachment();
        time = message.getTime();
        if (message.getMsgType() == MsgTypeEnum.notification) {
            content = "[通知消息]";
        } else {
            content = message.getContent() == null ? "" : message.getContent();
        }
    }

    NimRecentContact copy() {
        NimRecentContact c = new NimRecentContact(contactId, sessionType);
        c.fromAccount = fromAccount;
        c.content = content;
        c.attachment = attachment;
        c.time = time;
        c.unreadCount = unreadCount;
        return c;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
