// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the codes its callbacks answer with.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Bad arguments, e.g. an empty account or token. */
    public static final int RES_INVALID = 414;
    /** A call room that does not exist. */
    public static final int RES_NOT_EXIST = 404;
    /** A call room that already exists. */
    public static final int RES_EXIST = 417;
    /** The call needs a logged-in account or an enabled engine. */
    public static final int RES_UNLOGIN = 1000;
    public static final int RES_EXCEPTION = 1001;

    private ResponseCode() {
    }
}
