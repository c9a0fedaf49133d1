// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the room this device joined.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
