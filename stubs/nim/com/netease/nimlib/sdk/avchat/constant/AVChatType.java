// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the kind of a call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
