/*
 * Wraps one page of orders for a company and its members. Each entry takes OrderItemBean's fields
 * through an empty subclass that keeps the reply's nested type name.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders of a company (userType 3) and its members, one page.
 */
public class EnterpriseUserOrderBean implements Serializable {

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
         * The total order count has no getter here.
         */
        private int adminOrderListCount;
        private List<AdminOrderListBean> adminOrderList;

        public List<AdminOrderListBean> getAdminOrderList() {
            return adminOrderList;
        }

        public static class AdminOrderListBean extends OrderItemBean {
        }
    }
}
