/*
 * Holds a response of an int code, a text string and a DataBean. The DataBean carries a separate
 * count plus a list of TransTasksListBean task entries. Each class is a plain holder whose getters
 * return fields as stored and whose setters overwrite them without checks. All three classes
 * implement Serializable, so an instance can go through Java serialization as long as the list
 * object and every element in it are serializable too.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class TranslateBean implements Serializable {

    /**
     * Defaults to 0 when never set, the same as a code that was really set to 0.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getTransTasksList() needs a null check first.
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
     * Must stay Serializable. Writing a TranslateBean with non-null data also serializes this
     * object, and a non-serializable one would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from the list, and nothing ties it to transTasksList.size(). With a count of
         * 20 and a list of 10 entries, a loop bounded by the count throws
         * IndexOutOfBoundsException at index 10.
         */
        private int transTasksListCount;
        /**
         * Null until set, which differs from an empty list, so callers must handle both before
         * iterating.
         */
        private List<TransTasksListBean> transTasksList;

        public int getTransTasksListCount() {
            return transTasksListCount;
        }

        public void setTransTasksListCount(int transTasksListCount) {
            this.transTasksListCount = transTasksListCount;
        }

        public List<TransTasksListBean> getTransTasksList() {
            return transTasksList;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up here.
         * Serialization succeeds only if that list's class and its elements are serializable.
         */
        public void setTransTasksList(List<TransTasksListBean> transTasksList) {
            this.transTasksList = transTasksList;
        }

        /**
         * One task entry, and it must be Serializable for the same reason as DataBean, because the
         * list writes each element.
         */
        public static class TransTasksListBean implements Serializable {

            private String pubContent;
            private String fromLangEn;
            private String face;
            /**
             * pubUrl and pubUrl_slt are String here, while TaskCardBeans types both as Object.
             */
            private String pubUrl;
            private String sex;
            /**
             * Reached through getTId and setTId, and it defaults to 0 when unset.
             */
            private int tId;
            private String pubAccid;
            private String toLangEn;
            /**
             * costOrderPrice, pubPrice and transRebatePrice are double, so decimals are held as
             * binary approximations. For example, adding 0.1 and 0.2 gives 0.30000000000000004, so
             * sums may need rounding before display or comparison.
             */
            private double costOrderPrice;
            private String type;
            private String fromLangName;
            private String pubUrl_slt;
            private int pubId;
            /**
             * A String here, but Object in TaskCardBeans.
             */
            private String isAssess;
            private double pubPrice;
            private int toLangId;
            private String pubDateTime;
            private String status;
            private String pubTitle;
            /**
             * A double here, while both OrderInfoBean and TaskCardBeans keep transRebatePrice as
             * String.
             */
            private double transRebatePrice;
            private String pubName;
            private String compTime;
            private String toLangName;
            private int transId;
            private int fromLangId;

            public String getPubContent() {
                return pubContent;
            }

            public void setPubContent(String pubContent) {
                this.pubContent = pubContent;
            }

            public String getFromLangEn() {
                return fromLangEn;
            }

            public void setFromLangEn(String fromLangEn) {
                this.fromLangEn = fromLangEn;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getPubAccid() {
                return pubAccid;
            }

            public void setPubAccid(String pubAccid) {
                this.pubAccid = pubAccid;
            }

            public String getToLangEn() {
                return toLangEn;
            }

            public void setToLangEn(String toLangEn) {
                this.toLangEn = toLangEn;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(double costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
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

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public String getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(String isAssess) {
                this.isAssess = isAssess;
            }

            public double getPubPrice() {
                return pubPrice;
            }

            public void setPubPrice(double pubPrice) {
                this.pubPrice = pubPrice;
            }

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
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

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public double getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(double transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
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

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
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
        }
    }
}
