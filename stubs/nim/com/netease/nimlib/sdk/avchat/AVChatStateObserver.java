// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): told when an account joins or leaves a call room.
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {

    void onUserJoined(String account);

    /** event 0: the account hung up. */
    void onUserLeave(String account, int event);
}
