/*
 * Holds the wallet reply: code, text and data, where data carries eight strings, the figures
 * userWallet, nMunWage and nMunTg and five switch flags. Callers that do arithmetic on the figures
 * must parse them first, and switch values are compared as text.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * The wallet figures and the switches of the Mine tab.
 */
public class MoneyBean implements Serializable {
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
        private String userWallet;
        /**
         * The getters for nMunWage and nMunTg are spelled getnMunWage and getnMunTg, with a
         * lowercase n after get; callers must use those exact names.
         */
        private String nMunWage;
        private String nMunTg;
        private String chargeIsOpen_Android;
        private String txIsOpen;
        private String txIsTues;
        private String isVip;
        private String isShowRecord;

        public String getUserWallet() {
            return userWallet;
        }

        public String getnMunWage() {
            return nMunWage;
        }

        public String getnMunTg() {
            return nMunTg;
        }

        public String getChargeIsOpen_Android() {
            return chargeIsOpen_Android;
        }

        public String getTxIsOpen() {
            return txIsOpen;
        }

        public String getTxIsTues() {
            return txIsTues;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getIsShowRecord() {
            return isShowRecord;
        }
    }
}
