/*
 * Holds a response envelope of an int code, a text string and a data payload that carries a task
 * count and a list of task items. Its shape mirrors AdminTaskBean, with the count and list under
 * different names and its own item type. The envelope, payload and item all implement
 * Serializable, so the whole graph can go through Java serialization as long as the list object
 * put into the payload is serializable. Each getter returns what was last stored and each setter
 * overwrites it without checks, so unset numbers read 0 and unset objects read null.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseBean implements Serializable {

    /**
     * Starts at 0 until setCode runs; no code in this class reads or checks it.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getTransAdminTasksList() needs a null check at each
     * step.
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

    public static class DataBean implements Serializable {
        /**
         * Stored apart from the list, and nothing here keeps it equal to transAdminTasksList's
         * size. A count of 30 may come with a list of 10.
         */
        private int transAdminTasksListCount;
        /**
         * getTransAdminTasksList hands back this same list object, so adding or removing items
         * through it changes the bean.
         */
        private List<TransAdminTasksListBean> transAdminTasksList;

        public int getTransAdminTasksListCount() {
            return transAdminTasksListCount;
        }

        public void setTransAdminTasksListCount(int transAdminTasksListCount) {
            this.transAdminTasksListCount = transAdminTasksListCount;
        }

        public List<TransAdminTasksListBean> getTransAdminTasksList() {
            return transAdminTasksList;
        }

        public void setTransAdminTasksList(List<TransAdminTasksListBean> transAdminTasksList) {
            this.transAdminTasksList = transAdminTasksList;
        }

        /**
         * Like AdminTasksListBean, this item implements Serializable. It has pubAccid but no discount, redPacket,
         * orderPrice or isNeedPwdFlag, so copying it to the other item type leaves those fields
         * unset.
         */
        public static class TransAdminTasksListBean implements Serializable {

            private int pubId;
            private int tId;
            private int transId;
            private String pubTitle;
            private String pubName;
            private String toLangName;
            private String compTime;
            private String pubUrl;
            private String fromLangEn;
            private String fromLangName;
            private int toLangId;
            private String pubUrl_slt;
            private String face;
            private int fromLangId;
            /**
             * pubPrice is an int here, while AdminTasksListBean and TaskBean keep it as a double.
             * Copying 12.5 from those needs (int) 12.5, which truncates to 12.
             */
            private int pubPrice;
            private String toLangEn;
            /**
             * costOrderPrice is a double with a double setter, so a fractional amount such as 7.5
             * is stored as passed.
             */
            private double costOrderPrice;
            private String type;
            private String pubContent;
            /**
             * transRebatePrice is a String, so any arithmetic on it needs parsing; null means it
             * was never set.
             */
            private String transRebatePrice;
            private String pubDateTime;
            private String status;
            /**
             * pubAccid is a String kept beside the int pubId; nothing here ties one to the other.
             */
            private String pubAccid;

            /**
             * isAssess is a String, not a boolean, so test it with equals, since == compares
             * references.
             */
            public String getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(String isAssess) {
                this.isAssess = isAssess;
            }

            private String isAssess;

            public String getPubAccid() {
                return pubAccid;
            }

            public void setPubAccid(String pubAccid) {
                this.pubAccid = pubAccid;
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

            /**
             * getTId and setTId back the field tId. JavaBeans introspection names the property
             * TId, while mapping by field name uses tId.
             */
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

            public void setCostOrderPrice(double costOrderPrice) {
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

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            /**
             * Returns the int as stored. An unset price reads 0, which looks the same as a real
             * zero.
             */
            public int getPubPrice() {
                return pubPrice;
            }

            /**
             * Only whole amounts fit, so a caller holding 19.99 must round or cast it, and (int)
             * 19.99 gives 19.
             */
            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }
        }
    }
}
