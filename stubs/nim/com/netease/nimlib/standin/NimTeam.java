// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a team in the store.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class NimTeam implements Team, Serializable {
    private final String id;
    String name;
    String icon;
    /** Accounts, the creator first. */
    final List<String> members = new ArrayList<String>();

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

    List<TeamMember> memberList() {
        List<TeamMember> list = new ArrayList<TeamMember>();
        for (final String account : members) {
            list.add(new TeamMember() {
                @Override
                public String getTid() {
                    return id;
                }

                @Override
                public String getAccount() {
                    return account;
                }
            });
        }
        return list;
    }
}
