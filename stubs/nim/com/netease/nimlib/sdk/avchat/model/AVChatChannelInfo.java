// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a created call room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
    private final String channelName;
    private final String extraMessage;
    private final long timetagMs;

    public AVChatChannelInfo(String channelName, String extraMessage, long timetagMs) {
        this.channelName = channelName;
        this.extraMessage = extraMessage;
        this.timetagMs = timetagMs;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public long getTimetagMs() {
        return timetagMs;
    }
}
