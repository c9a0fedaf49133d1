package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of the feedback picture upload: the addresses of the pictures and of their thumbnails,
 * comma separated.
 */
public class ReportUploadBean implements Serializable {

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

        private String url;
        private String urlSLT;

        public String getUrl() {
            return url;
        }

        public String getUrlSLT() {
            return urlSLT;
        }
    }
}
