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

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int myCompUserCount;
        private List<MyCompUserBean> myCompUser;

        public int getMyCompUserCount() {
            return myCompUserCount;
        }

        public void setMyCompUserCount(int myCompUserCount) {
            this.myCompUserCount = myCompUserCount;
        }

        public List<MyCompUserBean> getMyCompUser() {
            return myCompUser;
        }

        public void setMyCompUser(List<MyCompUserBean> myCompUser) {
            this.myCompUser = myCompUser;
        }

        public static class MyCompUserBean implements Serializable {

            private int id;
            private String compUserName;//企业给成员起的名字
            private String nickName;
            private String phone;
            private String face;
            private String userType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
