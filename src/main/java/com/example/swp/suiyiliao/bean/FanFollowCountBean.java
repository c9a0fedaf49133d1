/*
 * Wraps the follow and fan count reply; data gives both numbers in one string, so "12/30" means 12
 * follows and 30 fans.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Follow and fan counts as "follows/fans".
 */
public class FanFollowCountBean implements Serializable {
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
        private String attentionAndFansCount;

        public String getAttentionAndFansCount() {
            return attentionAndFansCount;
        }
    }
}
