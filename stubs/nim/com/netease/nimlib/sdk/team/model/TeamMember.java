// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): one member of a team.
package com.netease.nimlib.sdk.team.model;

public interface TeamMember {
    String getTid();

    String getAccount();
}
