// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): observers of this device; register=false removes the observer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** Messages sent on this device and those NimStore.receive delivers. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** No receipt comes in-process. */
    void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register);

    /** The recent contacts that changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
