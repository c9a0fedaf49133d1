package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One order as the order lists and the order detail read it.
 */
public class OrderItemBean implements Serializable {

    private int oId;
    private String orderNo;
    private int taskId;
    private int pubId;
    private int userId;
    private int transId;
    private String face;
    private String nickName;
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

    public int getPubId() {
        return pubId;
    }

    public void setPubId(int pubId) {
        this.pubId = pubId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public int getFromLangId() {
        return fromLangId;
    }

    public void setFromLangId(int fromLangId) {
        this.fromLangId = fromLangId;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public void setFromLangName(String fromLangName) {
        this.fromLangName = fromLangName;
    }

    public String getFromLangEn() {
        return fromLangEn;
    }

    public void setFromLangEn(String fromLangEn) {
        this.fromLangEn = fromLangEn;
    }

    public int getToLangId() {
        return toLangId;
    }

    public void setToLangId(int toLangId) {
        this.toLangId = toLangId;
    }

    public String getToLangName() {
        return toLangName;
    }

    public void setToLangName(String toLangName) {
        this.toLangName = toLangName;
    }

    public String getToLangEn() {
        return toLangEn;
    }

    public void setToLangEn(String toLangEn) {
        this.toLangEn = toLangEn;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getCostOrderPrice() {
        return costOrderPrice;
    }

    public void setCostOrderPrice(String costOrderPrice) {
        this.costOrderPrice = costOrderPrice;
    }

    public String getTransRebatePrice() {
        return transRebatePrice;
    }

    public void setTransRebatePrice(String transRebatePrice) {
        this.transRebatePrice = transRebatePrice;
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

    public String getIsAssess() {
        return isAssess;
    }

    public void setIsAssess(String isAssess) {
        this.isAssess = isAssess;
    }
}
