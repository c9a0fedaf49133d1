/*
 * Holds the reply of one order lookup: code, text and data wrapping orderInfo. OrderInfoBean is an
 * empty subclass of OrderItemBean, so the detail reads the same fields and getters as the order
 * lists.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One order, looked up by its id.
 */
public class OrderDetailBean implements Serializable {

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

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean extends OrderItemBean {
        }
    }
}
