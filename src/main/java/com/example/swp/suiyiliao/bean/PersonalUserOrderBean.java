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

        private int myOrderListCount;
        private List<MyOrderListBean> myOrderList;

        public int getMyOrderListCount() {
            return myOrderListCount;
        }

        public void setMyOrderListCount(int myOrderListCount) {
            this.myOrderListCount = myOrderListCount;
        }

        public List<MyOrderListBean> getMyOrderList() {
            return myOrderList;
        }

        public void setMyOrderList(List<MyOrderListBean> myOrderList) {
            this.myOrderList = myOrderList;
        }

        public static class MyOrderListBean extends OrderItemBean {
        }
    }
}
