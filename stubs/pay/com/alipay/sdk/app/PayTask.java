// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers "6001" (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers the result status code. */
    public String pay(String orderInfo) {
        return "6001";
    }
}
