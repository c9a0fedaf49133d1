/*
 * Holds a reply of orders as code, text and data, whose list reuses
 * NoFinishOrderBean.DataBean.UnFinishOrderBean as its element type, so both replies give rows with
 * the OrderItemBean fields.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's orders not paid yet.
 */
public class OrderNoPayBean implements Serializable {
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
        private List<NoFinishOrderBean.DataBean.UnFinishOrderBean> unFinishOrder;

        public List<NoFinishOrderBean.DataBean.UnFinishOrderBean> getUnFinishOrder() {
            return unFinishOrder;
        }
    }
}
