/*
 * Holds a response envelope of an int code, a text string and a data payload that pairs one order
 * record with one task record, not a list. Every class here is a mutable holder whose getters
 * return stored values and whose setters overwrite them without checks, so unset numbers read 0 or
 * 0.0 and unset objects read null. Only the outer AllTaskBean implements Serializable. DataBean,
 * OrderInfoBean and TaskBean do not, so Java serialization succeeds only while data is null and
 * throws NotSerializableException once a DataBean is set. Many fields of TaskBean repeat those of
 * the list items in AdminTaskBean and EnterpriseBean, but with their own types.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

public class AllTaskBean implements Serializable {

    /**
     * Starts at 0 until setCode runs; nothing in this class reads or checks it.
     */
    private int code;
    /**
     * Null until setData is called, so reading getData().getTask() needs a null check on data
     * first and then on task.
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
     * Does not implement Serializable, and neither do OrderInfoBean and TaskBean. Writing an
     * AllTaskBean that holds one of these with ObjectOutputStream throws NotSerializableException
     * when it reaches this object.
     */
    public static class DataBean {

        /**
         * orderInfo and task are set independently, so either can be null while the other is
         * present.
         */
        private OrderInfoBean orderInfo;
        /**
         * getTask returns the same TaskBean reference that was set, so changes made through it
         * alter this payload.
         */
        private TaskBean task;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        /**
         * Order record. Its timing fields (startTime, endTime, costTime, costTimeReal and
         * createTime) are all Strings, so any duration or date comparison needs parsing outside
         * this class, which converts nothing.
         */
        public static class OrderInfoBean {

            private String pubAccid;
            /**
             * matchedTransCount and orderMember are ints that default to 0, so an unset count
             * reads the same as a real count of zero.
             */
            private int matchedTransCount;
            private String orderDesc;
            private int levelId;
            private String transAccid;
            private String costTimeReal;
            /**
             * costOrderPrice is a double while orderPrice is a String, so the two can't be
             * compared or summed until orderPrice is parsed.
             */
            private double costOrderPrice;
            private String endTime;
            private String fromLangName;
            private String startTime;
            /**
             * isDelay, isAssess, isRefund and isNeedPwdFlag are Strings, not booleans, so test
             * them with equals, since == compares references.
             */
            private String isDelay;
            private int pubId;
            private int userId;
            private String isAssess;
            private int orderMember;
            /**
             * Typed Object, so it can hold a value of any type. Check it with instanceof before
             * casting, because a mismatched cast throws ClassCastException.
             */
            private Object queryId;
            /**
             * taskId and pubId are plain ints, and nothing here ties either to the tId or pubId of
             * the TaskBean in the same DataBean.
             */
            private int taskId;
            private int toLangId;
            private String status;
            /**
             * tradeNo and orderNo are separate Strings; nothing here derives one from the other or
             * checks their format.
             */
            private String tradeNo;
            private String orderType;
            private String transRebatePrice;//接单员奖励
            private String isRefund;
            private String discount;//优惠

            /**
             * These accessors sit above the createTime field they use. Java resolves fields
             * anywhere in the class body, so this order has no effect.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * userNickName with userFace and transNickName with transFace form two parallel sets
             * of name and avatar fields. Each setter fills only its own field.
             */
            private String userNickName;
            private String orderNo;
            private String toLangName;
            /**
             * payStatus and status are separate Strings; setting one never changes the other.
             */
            private String payStatus;
            private String transFace;
            private String isNeedPwdFlag;
            private int fromLangId;
            private String payType;
            private String userFace;
            private String createTime;
            /**
             * orderPrice is a String. For a value such as "12.50", use Double.parseDouble or
             * BigDecimal before any arithmetic. parseDouble throws NumberFormatException on a
             * blank string and NullPointerException on null.
             */
            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            private String orderPrice;
            private String transNickName;
            /**
             * Reached through getOId and setOId. JavaBeans introspection names that property OId,
             * while mapping by field name uses oId.
             */
            private int oId;
            private String costTime;

            public int getMatchedTransCount() {
                return matchedTransCount;
            }

            public void setMatchedTransCount(int matchedTransCount) {
                this.matchedTransCount = matchedTransCount;
            }

            public String getOrderDesc() {
                return orderDesc;
            }

            public void setOrderDesc(String orderDesc) {
                this.orderDesc = orderDesc;
            }

            public int getLevelId() {
                return levelId;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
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

            public String getCostTimeReal() {
                return costTimeReal;
            }

            public void setCostTimeReal(String costTimeReal) {
                this.costTimeReal = costTimeReal;
            }

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(double costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getIsDelay() {
                return isDelay;
            }

            public void setIsDelay(String isDelay) {
                this.isDelay = isDelay;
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

            public String getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(String isAssess) {
                this.isAssess = isAssess;
            }

            public int getOrderMember() {
                return orderMember;
            }

            public void setOrderMember(int orderMember) {
                this.orderMember = orderMember;
            }

            public Object getQueryId() {
                return queryId;
            }

            public void setQueryId(Object queryId) {
                this.queryId = queryId;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }

            public String getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getTransFace() {
                return transFace;
            }

            public void setTransFace(String transFace) {
                this.transFace = transFace;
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

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getUserFace() {
                return userFace;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace;
            }

            public String getTransNickName() {
                return transNickName;
            }

            public void setTransNickName(String transNickName) {
                this.transNickName = transNickName;
            }

            public int getOId() {
                return oId;
            }

            public void setOId(int oId) {
                this.oId = oId;
            }

            public String getCostTime() {
                return costTime;
            }

            /**
             * costTime and costTimeReal are separate Strings; neither setter computes or updates
             * the other.
             */
            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }

        }

        /**
         * Task record. It shares most fields with the list items of the other task beans but adds
         * sex, userType, yx_token and yx_accid. Here pubPrice and costOrderPrice both have double
         * setters.
         */
        public static class TaskBean {

            private int pubId;
            /**
             * Accessed through getTId and setTId, so introspection sees the property TId while the
             * field name is tId, as with oId in the order record.
             */
            private int tId;
            private int transId;
            private String pubTitle;
            private String pubName;
            private String toLangName;
            /**
             * pubPrice is a double here but an int in TransAdminTasksListBean, so copying 12.5
             * across needs a cast: (int) 12.5 truncates to 12.
             */
            private double pubPrice;
            private String pubDateTime;
            /**
             * pubUrl and pubUrl_slt are separate Strings; setting one leaves the other unchanged.
             */
            private String pubUrl;
            private String fromLangEn;
            private String fromLangName;
            private String isNeedPwdFlag;
            private int toLangId;
            /**
             * yx_token and yx_accid keep their underscore in both the field and the accessors
             * getYx_token and getYx_accid, so any mapping by name sees them with the underscore.
             */
            private String yx_token;
            private String pubUrl_slt;
            private String face;
            private int fromLangId;
            private String status;
            private String toLangEn;
            private String yx_accid;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * sex and userType are Strings with no set of allowed values enforced here; their
             * setters store whatever they are given, null included.
             */
            private String sex;

            private double costOrderPrice;
            /**
             * type, like status, is a String on which the class applies no rule about which values
             * it may take.
             */
            private String type;
            private String pubContent;
            private String transRebatePrice;//接单员奖励
            private String transAccid;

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

            public String getFromLangEn() {
                return fromLangEn;
            }

            public void setFromLangEn(String fromLangEn) {
                this.fromLangEn = fromLangEn;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
            }

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getYx_token() {
                return yx_token;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
            }

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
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

            /**
             * Returns the double as stored. A never-set value reads 0.0, which can't be told apart
             * from a real zero price.
             */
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

            /**
             * Returns null until setUserType runs, since the field has no initializer.
             */
            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            private String userType;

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

            public double getPubPrice() {
                return pubPrice;
            }

            /**
             * Accepts fractional prices, unlike the int-taking pubPrice setter of
             * AdminTasksListBean, so a value like 9.9 is kept as passed.
             */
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

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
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

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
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

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            /**
             * redPacket and discount are Strings, so amounts in them need parsing before
             * arithmetic, with a null check first for a field that was never set.
             */
            private String compTime;
            private String redPacket;
            private String discount;
            private String orderPrice;

            /**
             * Returns the String unchanged; an unset value is null, not an empty string.
             */
            public String getOrderPrice() {
                return orderPrice;
            }

            /**
             * Overwrites without any check, so passing null clears the stored price.
             */
            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }


        }
    }
}
