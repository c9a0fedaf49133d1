// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the kind of a session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team
}
