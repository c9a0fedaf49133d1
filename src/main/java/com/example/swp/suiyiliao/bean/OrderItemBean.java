/*
 * Holds the shared fields of one order, which OrderDetailBean, PersonalUserOrderBean and
 * NoFinishOrderBean each extend with an empty subclass. The ids are ints apart from the string
 * orderNo; prices, discount, status flags and times are strings, so any sum or comparison must
 * parse them first. Only isAssess has a setter, so it is the one field a caller can change after
 * the order is loaded.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One order as the order lists and the order detail read it.
 */
public class OrderItemBean implements Serializable {

    /**
     * oId's getter is getOId, with a capital O, not getoId.
     */
    private int oId;
    private String orderNo;
    private int taskId;
    private int pubId;
    private int userId;
    private int transId;
    private String face;
    private String nickName;
    /**
     * createTime and costTime are strings, so dates or durations must be parsed before use.
     */
    private String createTime;
    private String costTime;
    private int fromLangId;
    private String fromLangName;
    private String fromLangEn;
    private int toLangId;
    private String toLangName;
    private String toLangEn;
    private String orderType;
    private String status;
    private String payStatus;
    /**
     * orderPrice, costOrderPrice, transRebatePrice, discount and redPacket are strings and need
     * parsing before arithmetic; as doubles 0.1 + 0.2 gives 0.30000000000000004, while BigDecimal
     * keeps such sums exact.
     */
    private String orderPrice;
    private String costOrderPrice;
    private String transRebatePrice;
    private String discount;
    private String isNeedPwdFlag;
    private String redPacket;
    private String isAssess;

    public int getOId() {
        return oId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPubId() {
        return pubId;
    }

    public int getUserId() {
        return userId;
    }

    public int getTransId() {
        return transId;
    }

    public String getFace() {
        return face;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public String getToLangName() {
        return toLangName;
    }

    public String getStatus() {
        return status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getCostOrderPrice() {
        return costOrderPrice;
    }

    public String getTransRebatePrice() {
        return transRebatePrice;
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

    public String getIsAssess() {
        return isAssess;
    }

    public void setIsAssess(String isAssess) {
        this.isAssess = isAssess;
    }
}
