// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers "6001" (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer of every payment; only test code may set it to "9000" (paid). */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers the result status code. */
    public String pay(String orderInfo) {
        return resultStatus;
    }
}
