/*
 * Holds the notices reply of a room: code, text and data, whose list has one entry per notice with
 * nickname, face, yx_accid, content, a boolean gag and a time string. The list keeps the order in
 * which it was delivered; nothing here sorts it.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of queryNotices: what happened in a room, oldest first; gag marks a gag notice.
 */
public class NoticesBean implements Serializable {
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
        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public static class NoticeListBean implements Serializable {
            private String nickName;
            private String face;
            private String yx_accid;
            private String content;
            /**
             * gag is a primitive boolean, so it reads false when the reply leaves it out; its
             * getter is getGag rather than isGag.
             */
            private boolean gag;
            /**
             * time is kept as a string, so ordering or formatting it needs parsing by the caller.
             */
            private String time;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public String getContent() {
                return content;
            }

            public boolean getGag() {
                return gag;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
