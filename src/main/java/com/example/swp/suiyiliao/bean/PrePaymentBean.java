/*
 * Holds the reply that opens a top-up: code, text and data, where data carries an order number, a
 * price and the strings needed to start each payment method. All values are strings, so price must
 * be parsed before any sum.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 充值下单：充值单号、金额与各支付方式的下单参数
 */
public class PrePaymentBean implements Serializable {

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

        private String orderNo;
        private String price;
        private String sign;
        private String tn;
        private String prepay_id;
        private String noncestr;
        /**
         * timestamp is a string, so its digits survive exactly as written; turning it into a
         * number is left to the caller.
         */
        private String timestamp;

        public String getPrice() {
            return price;
        }

        public String getSign() {
            return sign;
        }

        public String getTn() {
            return tn;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
