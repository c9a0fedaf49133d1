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

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int transAdminOrdersListCount;
        private List<TransAdminOrdersListBean> transAdminOrdersList;

        public int getTransAdminOrdersListCount() {
            return transAdminOrdersListCount;
        }

        public void setTransAdminOrdersListCount(int transAdminOrdersListCount) {
            this.transAdminOrdersListCount = transAdminOrdersListCount;
        }

        public List<TransAdminOrdersListBean> getTransAdminOrdersList() {
            return transAdminOrdersList;
        }

        public void setTransAdminOrdersList(List<TransAdminOrdersListBean> transAdminOrdersList) {
            this.transAdminOrdersList = transAdminOrdersList;
        }

        public static class TransAdminOrdersListBean extends OrderItemBean {
        }
    }
}
