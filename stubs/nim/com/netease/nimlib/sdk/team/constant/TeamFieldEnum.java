// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the fields a new team is given.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Icon
}
