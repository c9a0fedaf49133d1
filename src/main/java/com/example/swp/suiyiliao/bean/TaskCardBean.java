/*
 * Holds a response made of an int code, a text string and a DataBean, and that DataBean pairs an
 * OrderInfoBean record with a TaskCardBeans record. Every class here is a plain holder. Each field
 * has a getter that returns it as stored and a setter that overwrites it, with no checks,
 * conversions or links between fields. Callers reach order or card details through getData() and
 * then getOrderInfo() or getTaskCard(). Each of these returns null until its setter has stored a
 * value, so every step needs a null check. Unlike TranslateBean, none of these classes implements
 * Serializable.
 */
package com.example.swp.suiyiliao.bean;

/**
 * A new instance has code 0 and null data and text until the setters run; nothing forces them to
 * be set in any order or at all.
 */
public class TaskCardBean {

    /**
     * Plain int, so an instance that was never given a code reports 0, and getCode() cannot tell
     * that apart from a code that was really set to 0.
     */
    private int code;
    /**
     * Stays null until setData is called; getData() hands back whatever is stored, so reading
     * orderInfo or taskCard through it without a null check throws NullPointerException.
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

    /**
     * Stores the reference passed in, null included, so later changes made through that same
     * DataBean object show up through getData().
     */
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
     * Static nested class, so it can be created without a TaskCardBean instance. It only groups
     * the order record with the task card record and keeps no tie between them, such as matching
     * ids.
     */
    public static class DataBean {

        /**
         * Both this field and taskCard start null and are set on their own, so either one may be
         * present while the other is absent.
         */
        private OrderInfoBean orderInfo;
        private TaskCardBeans taskCard;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public TaskCardBeans getTaskCard() {
            return taskCard;
        }

        public void setTaskCard(TaskCardBeans taskCard) {
            this.taskCard = taskCard;
        }

        /**
         * Order record. Prices, times and the is* flags are kept as String exactly as set. Nothing
         * here parses or checks them, so a caller that needs a number or boolean must convert the
         * text and handle values that do not parse.
         */
        public static class OrderInfoBean {

            private String costTimeReal;
            private String createTime;
            /**
             * Int counters and ids such as this one, levelId, pubId, userId, orderMember, taskId,
             * the language ids and oId default to 0 when never set.
             */
            private int matchedTransCount;
            private String orderDesc;
            private int levelId;
            private String pubAccid;
            private String transAccid;
            /**
             * costOrderPrice is a String here but an int in TaskCardBeans and a double in
             * TranslateBean, so moving it between these classes needs an explicit conversion. For
             * example, the text "12.5" cannot go into the int field without losing the fraction.
             */
            private String costOrderPrice;
            /**
             * endTime is typed Object, as are fromLangName, queryId, tradeNo and toLangName. Any
             * value can be stored, and the getters return Object, so callers must test with
             * instanceof before casting; a wrong cast throws ClassCastException.
             */
            private Object endTime;
            /**
             * fromLangName is Object here but String in TaskCardBeans, so copying it from this
             * record needs a cast or a toString call, with a null check first.
             */
            private Object fromLangName;
            /**
             * startTime is a String here, while TaskCardBeans keeps its own startTime as Object.
             */
            private String startTime;
            private String isDelay;
            private int pubId;
            private int userId;
            private String isAssess;
            private int orderMember;
            /**
             * Object-typed, like endTime, so the stored value keeps whatever runtime type it was
             * given.
             */
            private Object queryId;
            private int taskId;
            private int toLangId;
            private String status;
            /**
             * Object-typed, so it holds any kind of value and needs a type check before use.
             */
            private Object tradeNo;
            private String orderType;
            private String transRebatePrice;
            private String isRefund;
            private String discount;
            private String userNickName;
            private String orderNo;
            /**
             * Object here but String in TaskCardBeans, the same split as fromLangName.
             */
            private Object toLangName;
            private String payStatus;
            private String transFace;
            private String isNeedPwdFlag;
            private int fromLangId;
            private String payType;
            private String userFace;
            private String orderPrice;
            private String transNickName;
            /**
             * This field is reached through getOId and setOId, whose names capitalize the O, so
             * any lookup by accessor name must use that spelling.
             */
            private int oId;
            private String costTime;

            public String getCostTimeReal() {
                return costTimeReal;
            }

            public void setCostTimeReal(String costTimeReal) {
                this.costTimeReal = costTimeReal;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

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

            public String getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(String costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            /**
             * Returns Object, so the caller decides how to read it. The value is null if
             * setEndTime was never called or was given null.
             */
            public Object getEndTime() {
                return endTime;
            }

            /**
             * Accepts any Object without a type check, so later readers cannot rely on one runtime
             * type.
             */
            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(Object fromLangName) {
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

            /**
             * Returns the flag as raw String, so callers compare the text themselves, and a null
             * here means it was never set.
             */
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

            public Object getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(Object tradeNo) {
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

            public Object getToLangName() {
                return toLangName;
            }

            public void setToLangName(Object toLangName) {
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

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getTransNickName() {
                return transNickName;
            }

            public void setTransNickName(String transNickName) {
                this.transNickName = transNickName;
            }

            /**
             * Returns 0 when setOId was never called.
             */
            public int getOId() {
                return oId;
            }

            public void setOId(int oId) {
                this.oId = oId;
            }

            public String getCostTime() {
                return costTime;
            }

            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }
        }

        /**
         * Task card record. It repeats several names from OrderInfoBean, such as transAccid,
         * pubId, toLangId, fromLangId, status, discount, orderPrice, userFace and isNeedPwdFlag.
         * It keeps its own copies, and nothing here keeps them equal to the order's values.
         */
        public static class TaskCardBeans {

            private String pubContent;
            private String fromLangEn;
            /**
             * pubUrl is typed Object here, as are endTime, transDelayTime, startTime, pubUrl_slt,
             * docUrl and isAssess. TranslateBean holds pubUrl, pubUrl_slt and isAssess as String,
             * so values moved between the two need a check and a cast.
             */
            private Object pubUrl;
            /**
             * Reached through getTId and setTId, with a capital T in the accessor names. It
             * defaults to 0 when unset.
             */
            private int tId;
            private String transAccid;
            private String toLangEn;
            /**
             * An int here, so only whole numbers fit. A price of 12.5 cannot be stored without
             * losing the fraction, unlike the String and double forms elsewhere.
             */
            private int costOrderPrice;
            private String type;
            private Object endTime;
            /**
             * transDelayTime is Object, while transDelay below is a String. Nothing links the two,
             * so one can be set while the other stays null.
             */
            private Object transDelayTime;
            /**
             * A String here, though OrderInfoBean types the same name as Object.
             */
            private String fromLangName;
            private Object startTime;
            private Object pubUrl_slt;
            private int pubId;
            private Object docUrl;
            /**
             * Object here but String in OrderInfoBean, so the same flag needs different handling
             * depending on which record it is read from.
             */
            private Object isAssess;
            /**
             * pubPrice is an int and defaults to 0 when unset, so an unset price and a price of 0
             * look the same.
             */
            private int pubPrice;
            private int toLangId;
            private String pubDateTime;
            private String status;
            private String pubTitle;
            /**
             * A String, while costOrderPrice and pubPrice in this same class are ints, so
             * arithmetic across them needs parsing first.
             */
            private String transRebatePrice;
            private String pubName;
            private String compTime;
            private String discount;
            private String toLangName;
            private String transDelay;
            private int transId;
            private int fromLangId;
            private String isNeedPwdFlag;
            private String orderPrice;
            private String userFace;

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

            public Object getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(Object pubUrl) {
                this.pubUrl = pubUrl;
            }

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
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

            public int getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(int costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getTransDelayTime() {
                return transDelayTime;
            }

            public void setTransDelayTime(Object transDelayTime) {
                this.transDelayTime = transDelayTime;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getPubUrl_slt() {
                return pubUrl_slt;
            }

            public void setPubUrl_slt(Object pubUrl_slt) {
                this.pubUrl_slt = pubUrl_slt;
            }

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public Object getDocUrl() {
                return docUrl;
            }

            public void setDocUrl(Object docUrl) {
                this.docUrl = docUrl;
            }

            /**
             * Returns Object, unlike OrderInfoBean.getIsAssess, which returns String.
             */
            public Object getIsAssess() {
                return isAssess;
            }

            public void setIsAssess(Object isAssess) {
                this.isAssess = isAssess;
            }

            public int getPubPrice() {
                return pubPrice;
            }

            public void setPubPrice(int pubPrice) {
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

            public String getTransDelay() {
                return transDelay;
            }

            public void setTransDelay(String transDelay) {
                this.transDelay = transDelay;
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

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getUserFace() {
                return userFace;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace;
            }
        }
    }
}
