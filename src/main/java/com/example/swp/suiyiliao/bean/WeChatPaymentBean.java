/*
 * Holds a reply with a code, a text and four strings under data: timestamp, sign, noncestr and
 * prepay_id.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 微信下单：调起支付所需参数
 */
public class WeChatPaymentBean implements Serializable {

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

        /**
         * All four stay as the Strings received, timestamp included, so they can be passed on
         * unchanged with no number conversion.
         */
        private String timestamp;
        private String sign;
        private String noncestr;
        private String prepay_id;

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
