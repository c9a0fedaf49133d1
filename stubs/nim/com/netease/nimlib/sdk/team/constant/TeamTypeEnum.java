// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the kind of a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
