/*
 * Holds the reply of one ownership check: code, text and data, whose single string isOwner carries
 * the answer.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of isOwner: isOwner "1" when the user owns the room.
 */
public class IsOwnerBean implements Serializable {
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
        /**
         * Being a string, isOwner is tested with equals on the expected text; a missing value
         * stays null and fails that test.
         */
        private String isOwner;

        public String getIsOwner() {
            return isOwner;
        }
    }
}
