/*
 * Holds a reply with a code, a text and one prepay order with its id, number, task id, order
 * price, cost, discount, password flag and red packet. A caller checks the code, then reads
 * data.prePayOrderInfo; each level on that path is null when the reply lacks it.
 */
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

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private PrePayOrderInfoBean prePayOrderInfo;

        public PrePayOrderInfoBean getPrePayOrderInfo() {
            return prePayOrderInfo;
        }

        public static class PrePayOrderInfoBean implements Serializable {

            private int oId;
            private String orderNo;
            private int taskId;
            private String orderPrice;
            /**
             * The cost is a double but orderPrice, discount and redPacket are Strings, so those
             * need converting before any arithmetic.
             */
            private double costOrderPrice;
            private String discount;
            private String isNeedPwdFlag;
            private String redPacket;

            public int getOId() {
                return oId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            public String getDiscount() {
                return discount;
            }

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public String getRedPacket() {
                return redPacket;
            }
        }
    }
}
