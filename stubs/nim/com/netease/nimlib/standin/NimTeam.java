// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a team in the store.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;

final class NimTeam implements Team, Serializable {
    private final String id;
    String name;
    String icon;

    NimTeam(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }
}
