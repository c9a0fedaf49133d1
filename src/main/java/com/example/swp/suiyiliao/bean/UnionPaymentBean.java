/*
 * Holds a reply with a code, a text and, under data, a result string and a tn string, both read
 * through getters.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 银联下单：交易流水号 tn，result 为验签结果
 */
public class UnionPaymentBean implements Serializable {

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

        private String result;
        /**
         * Both values are kept as plain text, with no checking here.
         */
        private String tn;

        public String getResult() {
            return result;
        }

        public String getTn() {
            return tn;
        }
    }
}
