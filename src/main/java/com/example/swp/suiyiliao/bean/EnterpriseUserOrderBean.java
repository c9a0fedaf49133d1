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

        private int adminOrderListCount;
        private List<AdminOrderListBean> adminOrderList;

        public int getAdminOrderListCount() {
            return adminOrderListCount;
        }

        public void setAdminOrderListCount(int adminOrderListCount) {
            this.adminOrderListCount = adminOrderListCount;
        }

        public List<AdminOrderListBean> getAdminOrderList() {
            return adminOrderList;
        }

        public void setAdminOrderList(List<AdminOrderListBean> adminOrderList) {
            this.adminOrderList = adminOrderList;
        }

        public static class AdminOrderListBean extends OrderItemBean {
        }
    }
}
