/*
 * Holds a reply with a code, a text and a list of wallet log entries, each with a description,
 * time, type and number, all as Strings. A caller checks the code, then walks
 * data.qbChargeCostLog.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wallet records.
 */
public class TransactionRecordBean implements Serializable {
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
        private List<QbChargeCostLogBean> qbChargeCostLog;

        public List<QbChargeCostLogBean> getQbChargeCostLog() {
            return qbChargeCostLog;
        }

        public static class QbChargeCostLogBean implements Serializable {
            private String descc;
            private String time;
            private String type;
            /**
             * Both the amount and the type are text, so a caller converts num before any sum and
             * compares type with equals.
             */
            private String num;

            public String getDescc() {
                return descc;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
