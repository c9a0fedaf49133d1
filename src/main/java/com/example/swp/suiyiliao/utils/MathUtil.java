package com.example.swp.suiyiliao.utils;

import java.math.BigDecimal;

/**
 * Number formatting for prices.
 */
public class MathUtil {

    /**
     * At most two decimals and no trailing zeros: 42.0 gives "42", 12.50 gives "12.5".
     */
    public static String doubleTrans(double num) {
        if (Double.isNaN(num) || Double.isInfinite(num)) {
            return String.valueOf(num);
        }
        BigDecimal value = new BigDecimal(String.valueOf(num)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
