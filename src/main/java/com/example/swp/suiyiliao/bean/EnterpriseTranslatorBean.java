/*
 * Wraps one page of orders served by a company translator. Each entry takes OrderItemBean's fields
 * through an empty subclass that keeps the reply's nested type name.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Orders a company translator (userType 4) served, one page.
 */
public class EnterpriseTranslatorBean implements Serializable {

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
        private int transAdminOrdersListCount;
        private List<TransAdminOrdersListBean> transAdminOrdersList;

        public List<TransAdminOrdersListBean> getTransAdminOrdersList() {
            return transAdminOrdersList;
        }

        public static class TransAdminOrdersListBean extends OrderItemBean {
        }
    }
}
