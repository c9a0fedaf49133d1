/*
 * Holds a reply of orders as code, text and data with a list of UnFinishOrderBean; that element
 * type, an empty subclass of OrderItemBean, is also the element type of OrderNoPayBean's list.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's orders not paid yet.
 */
public class NoFinishOrderBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public static class DataBean implements Serializable {

        private List<UnFinishOrderBean> unFinishOrder;

        public static class UnFinishOrderBean extends OrderItemBean {
        }
    }
}
