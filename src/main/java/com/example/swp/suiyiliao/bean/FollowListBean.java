/*
 * Holds one reply listing followed users: a code and a text at the top, then data, whose list has
 * one entry per followed user with an int userIdAttention and the nickname, face and mark strings.
 * Every type here has only getters, so callers read the reply as loaded and cannot change it.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the people the user follows; mark "1" when they follow back.
 */
public class FollowListBean implements Serializable {
    private int code;
    private String text;
    /**
     * data stays null unless something writes it, so getData() and then getMyAttentionList() each
     * need a null check on a reply that carried no data.
     */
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
        private List<MyAttentionListBean> myAttentionList;

        public List<MyAttentionListBean> getMyAttentionList() {
            return myAttentionList;
        }

        public static class MyAttentionListBean implements Serializable {
            private int userIdAttention;
            private String nickNameAttention;
            private String faceAttention;
            /**
             * mark is text, so a test must compare strings with equals on the expected value,
             * which also stays false when mark is null, rather than an int comparison.
             */
            private String mark;

            public int getUserIdAttention() {
                return userIdAttention;
            }

            public String getNickNameAttention() {
                return nickNameAttention;
            }

            public String getFaceAttention() {
                return faceAttention;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}
