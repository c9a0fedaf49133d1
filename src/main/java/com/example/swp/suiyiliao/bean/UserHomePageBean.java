/*
 * Holds a reply with a code, a text and one profile under data.userInfo with nickname, avatar,
 * description, language and two counts. Its UserInfoBean is a different nested type from the ones
 * of the same name in UserDataBean and UserSwitchBean, so code naming it has to qualify which
 * outer class it means.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A user's home page: profile and follow and fan counts.
 */
public class UserHomePageBean implements Serializable {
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
            private String nickName;
            private String face;
            private String descrip;
            private String lang;
            /**
             * Both counts are Strings, so parse them before any arithmetic or comparison by size.
             */
            private String attentionCount;
            private String fansCount;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getLang() {
                return lang;
            }

            public String getAttentionCount() {
                return attentionCount;
            }

            public String getFansCount() {
                return fansCount;
            }
        }
    }
}
