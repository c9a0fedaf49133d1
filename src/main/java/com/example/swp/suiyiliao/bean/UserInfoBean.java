/*
 * Holds a reply with a code, a text and a data block with only a nickname and a description; this
 * top-level UserInfoBean is separate from the nested types of the same simple name in other beans.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of queryUserInfoByAccid.
 */
public class UserInfoBean implements Serializable {
    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String nickName;
        private String descrip;

        public String getNickName() {
            return nickName;
        }

        public String getDescrip() {
            return descrip;
        }
    }
}
