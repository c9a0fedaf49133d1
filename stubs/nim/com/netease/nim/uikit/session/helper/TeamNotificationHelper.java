// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the text of a team notification.
package com.netease.nim.uikit.session.helper;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.team.model.Team;

public final class TeamNotificationHelper {

    private TeamNotificationHelper() {
    }

    public static String getTeamNotificationText(String teamId, String fromAccount, NotificationAttachment attachment) {
        if (attachment == null || attachment.getType() == null) {
            return "[通知消息]";
        }
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        String teamName = team != null && team.getName() != null && team.getName().length() > 0 ? team.getName() : "群";
        String from = fromAccount == null ? "" : UserInfoHelper.getUserDisplayName(fromAccount);
        StringBuilder targets = new StringBuilder();
        for (String account : attachment.getTargets()) {
            if (targets.length() > 0) {
                targets.append("、");
            }
            targets.append(UserInfoHelper.getUserDisplayName(account));
        }
        // Every notification type reads as an invitation here; the UI kit words kicks, leaves and
        // other types differently.
        return from + "邀请" + targets + "加入了" + teamName;
    }
}
