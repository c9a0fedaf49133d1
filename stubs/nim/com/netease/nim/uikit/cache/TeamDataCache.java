// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): teams as the IM store holds them.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.standin.NimStore;

public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    /** null when the store holds no such team. */
    public Team getTeamById(String teamId) {
        return NimStore.getInstance().getTeam(teamId);
    }
}
