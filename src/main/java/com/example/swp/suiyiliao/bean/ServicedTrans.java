/*
 * Holds a reply with a code, a text and a list of translators, each with a user id, nickname,
 * avatar and yx_accid. A caller checks the code, then reads data.servicedTrans. The list getter
 * returns the stored list itself, so changes made through it reach this object.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Translators who served the user before.
 */
public class ServicedTrans implements Serializable {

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

        private List<ServicedTransBean> servicedTrans;

        public List<ServicedTransBean> getServicedTrans() {
            return servicedTrans;
        }

        public static class ServicedTransBean implements Serializable {

            private int userId;
            private String nickName;
            private String face;
            private String yx_accid;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getYx_accid() {
                return yx_accid;
            }
        }
    }
}
