/*
 * Holds a reply with a code, a text and a profile that carries only userType, reached as
 * data.userInfo.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * The profile after a role switch.
 */
public class UserSwitchBean implements Serializable {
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
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            private String userType;

            /**
             * The type is a String, so compare it with equals; null comes back if the reply had no
             * type.
             */
            public String getUserType() {
                return userType;
            }
        }
    }
}
