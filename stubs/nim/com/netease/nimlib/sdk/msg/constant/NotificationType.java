// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): what a team notification tells (in-process only a new team's invitation).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember
}
