// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a created call room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
