/*
 * Holds the reply of a translation call request: code, text and data, whose one int oId is read
 * through getOId().
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 呼叫翻译：data.oId 为生成的订单
 */
public class MatchAboutTranslateBean implements Serializable {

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
         * As an int field, oId reads 0 when nothing writes it, so 0 cannot be told apart from a
         * missing id.
         */
        private int oId;

        public int getOId() {
            return oId;
        }
    }
}
