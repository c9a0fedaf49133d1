// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): teams (group chats) in the in-process store.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {
    /**
     * The logged-in account creates a team of itself and these members (fields: Name, Icon); an
     * "invite" notification opens the team's session. Fails with RES_UNLOGIN when none is logged in.
     */
    InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members);
}
