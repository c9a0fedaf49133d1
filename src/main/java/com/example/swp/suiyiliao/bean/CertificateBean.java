/*
 * Wraps the certificate upload reply; data.url holds the addresses of all uploaded certificates as
 * one comma-separated string.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Addresses of uploaded certificates, comma separated.
 */
public class CertificateBean implements Serializable {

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

        public String getUrl() {
            return url;
        }
    }
}
