/*
 * Holds the code, the text and two address strings of an upload reply, pubUrl and pubUrl_slt, both
 * read from data.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Addresses of uploaded task pictures, comma separated, and their thumbnails.
 */
public class TaskImagesBean implements Serializable {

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
         * Both come back as plain Strings with no parsing here; splitting them into single
         * addresses is up to the caller.
         */
        private String pubUrl;
        private String pubUrl_slt;

        public String getPubUrl() {
            return pubUrl;
        }

        public String getPubUrl_slt() {
            return pubUrl_slt;
        }
    }
}
