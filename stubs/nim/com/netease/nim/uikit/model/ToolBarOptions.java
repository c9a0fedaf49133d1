// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): what setToolBar puts on a Toolbar (the app sets nothing; tapping its navigation goes back).
package com.netease.nim.uikit.model;

public class ToolBarOptions {
}
