package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Latest published and taken tasks for the ticker; discribe "0" published, "1" taken.
 */
public class ScrollingInfoBean implements Serializable {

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

        private List<QueryAllPublishTarnsBean> queryAllPublishTarns;

        public List<QueryAllPublishTarnsBean> getQueryAllPublishTarns() {
            return queryAllPublishTarns;
        }

        public void setQueryAllPublishTarns(List<QueryAllPublishTarnsBean> queryAllPublishTarns) {
            this.queryAllPublishTarns = queryAllPublishTarns;
        }

        public static class QueryAllPublishTarnsBean implements Serializable {

            private int tId;
            private String nickName;
            private String face;
            private String discribe;
            private String createTime;

            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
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

            public String getDiscribe() {
                return discribe;
            }

            public void setDiscribe(String discribe) {
                this.discribe = discribe;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
