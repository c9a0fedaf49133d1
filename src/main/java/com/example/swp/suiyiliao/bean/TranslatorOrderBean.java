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

        private int transOrderListCount;
        private List<TransOrderListBean> transOrderList;

        public int getTransOrderListCount() {
            return transOrderListCount;
        }

        public void setTransOrderListCount(int transOrderListCount) {
            this.transOrderListCount = transOrderListCount;
        }

        public List<TransOrderListBean> getTransOrderList() {
            return transOrderList;
        }

        public void setTransOrderList(List<TransOrderListBean> transOrderList) {
            this.transOrderList = transOrderList;
        }

        public static class TransOrderListBean extends OrderItemBean {
        }
    }
}
