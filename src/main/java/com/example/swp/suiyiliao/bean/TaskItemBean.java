/*
 * Holds one task's fields: ids of the task, the publisher and the translator, text content,
 * picture addresses, price, dates, language pair, status and type, chat ids and the order's price
 * figures. Most fields are read-only through getters, but status and isAssess also have setters,
 * so a caller can change those two locally without reloading. TaskDetailBean's TaskBean extends
 * it, so fields added here also reach that type.
 */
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
    /**
     * costOrderPrice is a double while orderPrice and discount are Strings, so the three need
     * different handling when compared or computed.
     */
    private double costOrderPrice;
    private String orderPrice;
    private String discount;
    /**
     * A String flag, not a boolean; compare its text value.
     */
    private String isNeedPwdFlag;
    private String redPacket;//红包
    private String isAssess;

    public int getTId() {
        return tId;
    }

    public int getPubId() {
        return pubId;
    }

    public int getTransId() {
        return transId;
    }

    public String getPubName() {
        return pubName;
    }

    public String getPubTitle() {
        return pubTitle;
    }

    public String getPubContent() {
        return pubContent;
    }

    public String getPubDateTime() {
        return pubDateTime;
    }

    public String getCompTime() {
        return compTime;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public String getFromLangEn() {
        return fromLangEn;
    }

    public String getToLangName() {
        return toLangName;
    }

    public String getToLangEn() {
        return toLangEn;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only this object's copy; nothing here sends the new status anywhere.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getFace() {
        return face;
    }

    public String getTransAccid() {
        return transAccid;
    }

    public String getTransRebatePrice() {
        return transRebatePrice;
    }

    public double getCostOrderPrice() {
        return costOrderPrice;
    }

    public String getOrderPrice() {
        return orderPrice;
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

    /**
     * Like setStatus, this only changes the local value.
     */
    public void setIsAssess(String isAssess) {
        this.isAssess = isAssess;
    }
}
