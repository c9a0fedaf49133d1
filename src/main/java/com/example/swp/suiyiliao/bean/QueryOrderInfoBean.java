package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Translation details of an order; isTransOrder is 1 for a translation call order.
 */
public class QueryOrderInfoBean implements Serializable {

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

        private int oId;
        private int isTransOrder;
        private String levelName;
        private String price;
        private String costTime;

        public int getOId() {
            return oId;
        }

        public void setOId(int oId) {
            this.oId = oId;
        }

        public int getIsTransOrder() {
            return isTransOrder;
        }

        public void setIsTransOrder(int isTransOrder) {
            this.isTransOrder = isTransOrder;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCostTime() {
            return costTime;
        }

        public void setCostTime(String costTime) {
            this.costTime = costTime;
        }
    }
}
