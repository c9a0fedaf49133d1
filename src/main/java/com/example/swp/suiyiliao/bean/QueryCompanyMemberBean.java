/*
 * Holds one page of a company's members: code, text and data, with a count and a list of
 * MyCompUserBean entries, each holding an id, compUserName, nickname, phone, face and userType.
 * compUserName also has a setter, so a caller can change it in place without reloading the page.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of a company, one page.
 */
public class QueryCompanyMemberBean implements Serializable {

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

        private int myCompUserCount;
        private List<MyCompUserBean> myCompUser;

        public List<MyCompUserBean> getMyCompUser() {
            return myCompUser;
        }

        public static class MyCompUserBean implements Serializable {

            private int id;
            private String compUserName;//企业给成员起的名字
            private String nickName;
            /**
             * phone is a string, so leading zeros and a plus sign are kept as written.
             */
            private String phone;
            private String face;
            private String userType;

            public int getId() {
                return id;
            }

            public String getCompUserName() {
                return compUserName;
            }

            public void setCompUserName(String compUserName) {
                this.compUserName = compUserName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
