// Stand-in for the UnionPay SDK's UPPayAssistEx: no UnionPay payment control is installed, so no payment starts.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    /** Opens the payment control for the transaction number; false when there is none. */
    public static boolean startPay(Activity activity, String tn) {
        return false;
    }
}
