// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the default team chat customization.
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.session.SessionCustomization;

public class DefalutTeamSessionCustomization extends SessionCustomization {
}
