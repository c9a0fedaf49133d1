/*
 * Holds the Alipay order reply: a code, a text and a data object whose sign field carries the
 * signed order string.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 支付宝下单：签好名的订单串
 */
public class AlipayPaymentBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
