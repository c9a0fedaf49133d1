/*
 * Holds a reply with a code, a text and a data block with an isBind flag and a bank card with
 * number, bank, province, city, a flag, id card and real name. Nothing here ties bankCard to
 * isBind, so check the card for null on its own.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * The bank card a user bound, if any (isBind "1").
 */
public class UserBankBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String isBind;
        private BankCardBean bankCard;

        public String getIsBind() {
            return isBind;
        }

        public BankCardBean getBankCard() {
            return bankCard;
        }

        public static class BankCardBean implements Serializable {

            /**
             * Card number and id card number are Strings, so leading zeros and long digit runs
             * stay exactly as given.
             */
            private String cardNo;
            private String openBank;
            private String prov;
            private String city;
            private String flag;
            private String idCard;
            private String realName;

            public String getCardNo() {
                return cardNo;
            }

            public String getOpenBank() {
                return openBank;
            }

            public String getProv() {
                return prov;
            }

            public String getCity() {
                return city;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}
