/*
 * Holds a reply with a code, a text and one price, read as data.price.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 翻译价格：data.price 为每分钟的价格
 */
public class TranslationPriceBean implements Serializable {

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
         * The price is a String, so it must be parsed before any arithmetic.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
