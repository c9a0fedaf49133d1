// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a team (group chat) as the store holds it.
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();

    String getName();

    String getIcon();
}
