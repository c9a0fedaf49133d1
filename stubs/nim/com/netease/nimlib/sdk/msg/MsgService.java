// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): sending, recent contacts and the local message history.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /**
     * Stores the message, updates its session's recent contact and hands it to every
     * observeReceiveMessage observer of this device. Fails with RES_UNLOGIN when no account is
     * logged in. resend=true does not store a message with the same uuid twice.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** The recent contacts of the logged-in account, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Removes one message from its session; the recent contact then shows the one before it. */
    void deleteChattingHistory(IMMessage message);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    /** The open session: messages received for it raise no unread count. (null, None) for none. */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);
}
