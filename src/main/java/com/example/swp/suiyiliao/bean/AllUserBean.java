/*
 * Holds one page of platform users parsed from a reply. Only data is exposed, and the outer code
 * and text have no getters. Each user entry is read-only and carries an avatar address, a nickname
 * and an account string.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the platform's users.
 */
public class AllUserBean implements Serializable {
    private int code;
    private String text;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean implements Serializable {
            private String face;
            private String nickName;
            private String account;

            public String getFace() {
                return face;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
