// Stand-in for the WeChat SDK's IWXAPI: there is no WeChat app on this device.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to the WeChat app; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
