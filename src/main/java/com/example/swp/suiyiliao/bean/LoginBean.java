/*
 * Holds the account reply of a login: code and text at the top, data wrapping userInfo, and
 * userInfo holding the account fields. RegisterBean extends this class and adds nothing, so a
 * registration reply has the same shape and getters. All members are read-only through getters;
 * userId is the only number, and every flag such as isNewUser, status or isSetPayPwd is a string.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 登录返回：账号信息
 */
public class LoginBean implements Serializable {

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
        /**
         * userInfo stays null unless written, so getData().getUserInfo() has two null steps to
         * check on a reply without data.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean implements Serializable {
            private int userId;
            private String account;
            private String userType;
            private String nickName;
            private String face;
            private String url;
            private String isNewUser;
            private String compName;
            private String status;
            private String parentId;
            /**
             * Flags like this are compared as text with equals against the expected string, which
             * is false for null; Integer.parseInt would throw on a null or empty value.
             */
            private String isSetPayPwd;
            private String yx_accid;
            private String yx_token;

            public int getUserId() {
                return userId;
            }

            public String getAccount() {
                return account;
            }

            public String getUserType() {
                return userType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getUrl() {
                return url;
            }

            public String getIsNewUser() {
                return isNewUser;
            }

            public String getCompName() {
                return compName;
            }

            public String getStatus() {
                return status;
            }

            public String getParentId() {
                return parentId;
            }

            public String getIsSetPayPwd() {
                return isSetPayPwd;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public String getYx_token() {
                return yx_token;
            }
        }
    }
}
