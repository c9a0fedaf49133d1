// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): per-message switches.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** false: receiving the message does not raise its session's unread count. */
    public boolean enableUnreadCount = true;
}
