// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): what a team notification tells.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    InviteMember, KickMember, LeaveTeam, UpdateTeam, DismissTeam
}
