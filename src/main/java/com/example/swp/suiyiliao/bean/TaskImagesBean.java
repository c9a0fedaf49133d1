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

        private String pubUrl;
        private String pubUrl_slt;

        public String getPubUrl() {
            return pubUrl;
        }

        public void setPubUrl(String pubUrl) {
            this.pubUrl = pubUrl;
        }

        public String getPubUrl_slt() {
            return pubUrl_slt;
        }

        public void setPubUrl_slt(String pubUrl_slt) {
            this.pubUrl_slt = pubUrl_slt;
        }
    }
}
