package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One task as the task lists and the task detail read it.
 */
public class TaskItemBean implements Serializable {

    private int tId;
    private int pubId;
    private int transId;
    private String pubName;
    private String pubTitle;
    private String pubContent;//任务内容
    private String pubUrl;
    private String pubUrl_slt;
    private double pubPrice;//任务价格
    private String pubDateTime;
    private String compTime;
    private int fromLangId;
    private String fromLangName;
    private String fromLangEn;
    private int toLangId;
    private String toLangName;
    private String toLangEn;
    private String status;
    private String type;
    private String face;//头像
    private String sex;
    private String pubAccid;
    private String transAccid;
    private String transRebatePrice;//接单员奖励
    private double costOrderPrice;
    private String orderPrice;
    private String discount;
    private String isNeedPwdFlag;
    private String redPacket;//红包
    private String isAssess;

    public int getTId() {
        return tId;
    }

    public void setTId(int tId) {
        this.tId = tId;
    }

    public int getPubId() {
        return pubId;
    }

    public void setPubId(int pubId) {
        this.pubId = pubId;
    }

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public String getPubName() {
        return pubName;
    }

    public void setPubName(String pubName) {
        this.pubName = pubName;
    }

    public String getPubTitle() {
        return pubTitle;
    }

    public void setPubTitle(String pubTitle) {
        this.pubTitle = pubTitle;
    }

    public String getPubContent() {
        return pubContent;
    }

    public void setPubContent(String pubContent) {
        this.pubContent = pubContent;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public String getPubUrl_slt() {
        return pubUrl_slt;
    }

    public void setPubUrl_slt(String pubUrl_slt) {
        this.pubUrl_slt = pubUrl_slt;
    }

    public double getPubPrice() {
        return pubPrice;
    }

    public void setPubPrice(double pubPrice) {
        this.pubPrice = pubPrice;
    }

    public String getPubDateTime() {
        return pubDateTime;
    }

    public void setPubDateTime(String pubDateTime) {
        this.pubDateTime = pubDateTime;
    }

    public String getCompTime() {
        return compTime;
    }

    public void setCompTime(String compTime) {
        this.compTime = compTime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPubAccid() {
        return pubAccid;
    }

    public void setPubAccid(String pubAccid) {
        this.pubAccid = pubAccid;
    }

    public String getTransAccid() {
        return transAccid;
    }

    public void setTransAccid(String transAccid) {
        this.transAccid = transAccid;
    }

    public String getTransRebatePrice() {
        return transRebatePrice;
    }

    public void setTransRebatePrice(String transRebatePrice) {
        this.transRebatePrice = transRebatePrice;
    }

    public double getCostOrderPrice() {
        return costOrderPrice;
    }

    public void setCostOrderPrice(double costOrderPrice) {
        this.costOrderPrice = costOrderPrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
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
