package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of publishing a task: the order to pay for it.
 */
public class TaskSendBean implements Serializable {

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

        private PrePayOrderInfoBean prePayOrderInfo;

        public PrePayOrderInfoBean getPrePayOrderInfo() {
            return prePayOrderInfo;
        }

        public void setPrePayOrderInfo(PrePayOrderInfoBean prePayOrderInfo) {
            this.prePayOrderInfo = prePayOrderInfo;
        }

        public static class PrePayOrderInfoBean implements Serializable {

            private int oId;
            private String orderNo;
            private int taskId;
            private String orderPrice;
            private double costOrderPrice;
            private String discount;
            private String isNeedPwdFlag;
            private String redPacket;

            public int getOId() {
                return oId;
            }

            public void setOId(int oId) {
                this.oId = oId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(double costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }
        }
    }
}
