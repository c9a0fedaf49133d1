/*
 * Holds one reply listing every followed user without paging: code, text and data, whose list has
 * one entry per user with nickname, face, an inRoom flag and accidAttention. Unlike the paged
 * follow list it carries no numeric user id, so the only per-user key here is the string
 * accidAttention.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All the people the user follows, with whether each is in the room.
 */
public class FollowListNoPageBean implements Serializable {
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
        private List<MyAttentionListNoPageBean> myAttentionListNoPage;

        public List<MyAttentionListNoPageBean> getMyAttentionListNoPage() {
            return myAttentionListNoPage;
        }

        public static class MyAttentionListNoPageBean implements Serializable {
            private String nickNameAttention;
            private String faceAttention;
            /**
             * inRoom is a string, not a boolean, so tests compare text with equals; a null inRoom
             * matches no value.
             */
            private String inRoom;
            private String accidAttention;

            public String getNickNameAttention() {
                return nickNameAttention;
            }

            public String getFaceAttention() {
                return faceAttention;
            }

            public String getInRoom() {
                return inRoom;
            }

            public String getAccidAttention() {
                return accidAttention;
            }
        }
    }
}
