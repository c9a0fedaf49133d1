// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the intent extras and fragment arguments of the chat screens.
package com.netease.nim.uikit.session.constant;

public final class Extras {
    /** The session id: the other account (P2P) or the team id. */
    public static final String EXTRA_ACCOUNT = "account";
    /** A SessionTypeEnum. */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CUSTOMIZATION = "customization";
    /** An IMMessage the list scrolls to. */
    public static final String EXTRA_ANCHOR = "anchor";

    private Extras() {
    }
}
