/*
 * Holds a reply with a code, a text and one user profile under data.userInfo: ids, role type,
 * contact details, nickname, avatar, sex, description, country, language, address, tags, url,
 * identity details, company names, area code, parent id, status and yx_accid. A caller checks the
 * code, then reads the profile through its getters.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A user's profile.
 */
public class UserDataBean implements Serializable {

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

            /**
             * userId is the only int; every other profile field, parentId included, is a String.
             */
            private int userId;
            /**
             * The role comes as a String, so compare it by text with equals, not as a number.
             */
            private String userType;
            private String phone;
            private String nickName;
            private String face;
            private String sex;
            private String descrip;
            private String country;
            private String email;
            private String lang;
            private String addr;
            /**
             * Tags and lang are each a single String; any split into parts is left to the caller.
             */
            private String tags;
            private String url;
            private String realName;
            private String idCardType;
            private String idCardNumber;
            private String remark;
            /**
             * The company name comes in two fields, compName and compNameEn, each with its own
             * getter.
             */
            private String compName;
            private String compNameEn;
            private String areaCode;
            private String parentId;
            private String status;
            /**
             * Its getter keeps the underscore, getYx_accid, just as ServicedTrans does.
             */
            private String yx_accid;

            public int getUserId() {
                return userId;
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

            public String getSex() {
                return sex;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getCountry() {
                return country;
            }

            public String getEmail() {
                return email;
            }

            public String getLang() {
                return lang;
            }

            public String getAddr() {
                return addr;
            }

            public String getTags() {
                return tags;
            }

            public String getUrl() {
                return url;
            }

            public String getCompName() {
                return compName;
            }

            public String getCompNameEn() {
                return compNameEn;
            }

            public String getParentId() {
                return parentId;
            }

            public String getStatus() {
                return status;
            }

            public String getYx_accid() {
                return yx_accid;
            }
        }
    }
}
