/*
 * Holds a reply with a code, a text and a list of recent task entries, each with a nickname,
 * avatar, discribe flag and creation time. A caller checks the code, then walks
 * data.queryAllPublishTarns. Every nested type is Serializable too, so the whole tree can go
 * through Java serialization.
 */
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<QueryAllPublishTarnsBean> queryAllPublishTarns;

        public List<QueryAllPublishTarnsBean> getQueryAllPublishTarns() {
            return queryAllPublishTarns;
        }

        public static class QueryAllPublishTarnsBean implements Serializable {

            private int tId;
            private String nickName;
            private String face;
            /**
             * Kept as a String, so compare it with equals against "0" or "1", not as a number.
             */
            private String discribe;
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getDiscribe() {
                return discribe;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
