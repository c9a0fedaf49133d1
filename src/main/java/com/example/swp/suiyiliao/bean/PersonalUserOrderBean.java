/*
 * Holds one page of a user's orders: code, text and data, with a myOrderListCount field and a list
 * of MyOrderListBean.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders of a user (userType 1), one page.
 */
public class PersonalUserOrderBean implements Serializable {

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

        private int myOrderListCount;
        private List<MyOrderListBean> myOrderList;

        public List<MyOrderListBean> getMyOrderList() {
            return myOrderList;
        }

        /**
         * MyOrderListBean extends OrderItemBean and adds nothing, so these rows share their fields
         * and getters with the order detail and the other order lists.
         */
        public static class MyOrderListBean extends OrderItemBean {
        }
    }
}
