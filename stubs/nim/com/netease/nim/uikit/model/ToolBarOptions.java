// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): what setToolBar puts on a Toolbar.
package com.netease.nim.uikit.model;

public class ToolBarOptions {
    public int titleId;
    public String titleString;
    /** true: tapping the Toolbar's navigation goes back. */
    public boolean isNeedNavigate = true;
}
