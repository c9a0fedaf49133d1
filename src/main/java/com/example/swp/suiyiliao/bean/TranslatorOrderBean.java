/*
 * Holds a reply with a code, a text and one page of order entries, each entry an OrderItemBean
 * under its own nested name.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders a translator (userType 2) served, one page.
 */
public class TranslatorOrderBean implements Serializable {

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

        private int transOrderListCount;
        private List<TransOrderListBean> transOrderList;

        /**
         * Returns the entries of this page, or null if the reply had none.
         */
        public List<TransOrderListBean> getTransOrderList() {
            return transOrderList;
        }

        public static class TransOrderListBean extends OrderItemBean {
        }
    }
}
