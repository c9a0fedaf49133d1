// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the kind of a team (both work alike here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
