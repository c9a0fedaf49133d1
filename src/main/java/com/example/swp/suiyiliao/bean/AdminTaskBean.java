/*
 * Holds a response envelope of an int code, a text string and a data payload that carries a task
 * count and a list of task items. Every class here is a plain mutable holder. Each getter returns
 * the stored value or reference as is, and each setter overwrites it with no checks, so unset int
 * and double fields read 0 or 0.0 and unset object fields read null. The envelope, the payload and
 * the item type all implement Serializable, so the whole graph can go through Java serialization
 * as long as the list object put into the payload is itself serializable.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class AdminTaskBean implements Serializable {

    /**
     * Starts at 0 until setCode runs; no code in this class reads or checks the value.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getAdminTasksList() needs a null
     * check at each level.
     */
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A static nested type, so it can be created without an enclosing AdminTaskBean instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored apart from adminTasksList, and nothing here keeps it equal to the list's size. A
         * count of 50 can sit beside a list of 10 items.
         */
        private int adminTasksListCount;//任务总数
        /**
         * Held by reference: getAdminTasksList returns this same list object, so items added or
         * removed through it change this bean.
         */
        private List<AdminTasksListBean> adminTasksList;

        public int getAdminTasksListCount() {
            return adminTasksListCount;
        }

        public void setAdminTasksListCount(int adminTasksListCount) {
            this.adminTasksListCount = adminTasksListCount;
        }

        public List<AdminTasksListBean> getAdminTasksList() {
            return adminTasksList;
        }

        public void setAdminTasksList(List<AdminTasksListBean> adminTasksList) {
            this.adminTasksList = adminTasksList;
        }

        /**
         * One task entry. Its prices come in mixed types: pubPrice and costOrderPrice are doubles,
         * while orderPrice, discount and transRebatePrice are Strings that need parsing before any
         * arithmetic.
         */
        public static class AdminTasksListBean implements Serializable {

            private String pubUrl;
            private String pubTitle;
            private String pubContent;//任务内容
            private int fromLangId;
            private String fromLangEn;
            private int transId;
            private String pubName;
            private String compTime;
            private String fromLangName;
            /**
             * isNeedPwdFlag and isAssess are Strings, not booleans, so test them with equals,
             * since == compares references.
             */
            private String isNeedPwdFlag;
            private int toLangId;
            private String toLangEn;
            private String pubDateTime;
            private int pubId;
            private String discount;
            private String toLangName;
            private String transAccid;
            private double costOrderPrice;
            private double pubPrice;//任务价格
            private String status;
            private String type;//类型
            private String redPacket;//红包
            private String face;//头像
            /**
             * pubUrl_slt is a separate String beside pubUrl; setting one leaves the other
             * unchanged.
             */
            private String pubUrl_slt;
            private String isAssess;
            /**
             * Reached through getTId and setTId. JavaBeans introspection names that property TId,
             * while mapping by field name uses tId.
             */
            private int tId;
            private String transRebatePrice;//接单员奖励

            public String getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(String isAssess) {
                this.isAssess = isAssess;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }

            public String getFromLangEn() {
                return fromLangEn;
            }

            public void setFromLangEn(String fromLangEn) {
                this.fromLangEn = fromLangEn;
            }

            public String getToLangEn() {
                return toLangEn;
            }

            public void setToLangEn(String toLangEn) {
                this.toLangEn = toLangEn;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

            public String getPubContent() {
                return pubContent;
            }

            public void setPubContent(String pubContent) {
                this.pubContent = pubContent;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
            }

            public String getPubDateTime() {
                return pubDateTime;
            }

            public void setPubDateTime(String pubDateTime) {
                this.pubDateTime = pubDateTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
            }

            public String getPubName() {
                return pubName;
            }

            public void setPubName(String pubName) {
                this.pubName = pubName;
            }

            public String getCompTime() {
                return compTime;
            }

            public void setCompTime(String compTime) {
                this.compTime = compTime;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            /**
             * Takes an int that widens into the double field, so only whole amounts pass through
             * this setter; for example, 15 is stored and read back as 15.0.
             */
            public void setCostOrderPrice(int costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getPubUrl_slt() {
                return pubUrl_slt;
            }

            public void setPubUrl_slt(String pubUrl_slt) {
                this.pubUrl_slt = pubUrl_slt;
            }

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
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

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            /**
             * orderPrice is a String while pubPrice is a double, so the two can't be compared or
             * summed until orderPrice is parsed.
             */
            private String orderPrice;

            public double getPubPrice() {
                return pubPrice;
            }

            /**
             * Same int-to-double widening as setCostOrderPrice: passing 20 stores 20.0, and a
             * price such as 19.5 would first have to be cast to int, giving 19.
             */
            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }
        }
    }
}
