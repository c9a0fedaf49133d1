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

        private List<UnFinishOrderBean> unFinishOrder;

        public List<UnFinishOrderBean> getUnFinishOrder() {
            return unFinishOrder;
        }

        public void setUnFinishOrder(List<UnFinishOrderBean> unFinishOrder) {
            this.unFinishOrder = unFinishOrder;
        }

        public static class UnFinishOrderBean extends OrderItemBean {
        }
    }
}
