// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the kind of a message; toString() gives the lower-case name the app compares ("text").
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, notification
}
