/*
 * Holds the translation details of one order: code, text and data with an order id, the
 * isTransOrder flag, a level name, a price and a cost time.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Translation details of an order; isTransOrder is 1 for a translation call order.
 */
public class QueryOrderInfoBean implements Serializable {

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

        private int oId;
        /**
         * isTransOrder is an int, unlike most flags in these replies, so it is tested with ==
         * rather than equals; it reads 0 when the reply leaves it out.
         */
        private int isTransOrder;
        private String levelName;
        private String price;
        private String costTime;

        public int getIsTransOrder() {
            return isTransOrder;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getPrice() {
            return price;
        }

        public String getCostTime() {
            return costTime;
        }
    }
}
