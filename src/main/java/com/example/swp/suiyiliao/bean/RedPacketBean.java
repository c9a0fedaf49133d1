/*
 * Holds a list of red packets: code, text and data, whose list has one entry per packet with an
 * id, amount, minimum price, name, expiry time and used flag.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红包列表：我的全部红包，或本次支付可用的红包
 */
public class RedPacketBean implements Serializable {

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

        private List<RedPacketListBean> redPacketList;

        public List<RedPacketListBean> getRedPacketList() {
            return redPacketList;
        }

        public static class RedPacketListBean implements Serializable {

            private int id;
            /**
             * amount and minPrice are strings, so compare them only after parsing: as text "10"
             * sorts before "9", which would rank a 10 packet below a 9 one.
             */
            private String amount;
            private String minPrice;
            private String name;
            private String expireTime;
            /**
             * isUsed is a string flag and is tested with equals, not as a boolean.
             */
            private String isUsed;

            public int getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getIsUsed() {
                return isUsed;
            }
        }
    }
}
