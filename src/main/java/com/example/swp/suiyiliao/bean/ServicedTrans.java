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

        private List<ServicedTransBean> servicedTrans;

        public List<ServicedTransBean> getServicedTrans() {
            return servicedTrans;
        }

        public void setServicedTrans(List<ServicedTransBean> servicedTrans) {
            this.servicedTrans = servicedTrans;
        }

        public static class ServicedTransBean implements Serializable {

            private int userId;
            private String nickName;
            private String face;
            private String yx_accid;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }
        }
    }
}
