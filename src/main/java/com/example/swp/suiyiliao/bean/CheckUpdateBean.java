/*
 * Wraps the update-check reply, whose data lists the versions newer than the one sent.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the update check: the versions newer than the one sent, newest first.
 */
public class CheckUpdateBean implements Serializable {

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
         * The list is newest first, so index 0 is the latest version, and an empty list means no
         * newer version exists.
         */
        private List<VersionInfoBean> versionInfo;

        public List<VersionInfoBean> getVersionInfo() {
            return versionInfo;
        }

        public static class VersionInfoBean implements Serializable {

            /**
             * versionCode, versionName and content have no getters, so only url can be read.
             */
            private int versionCode;
            private String versionName;
            private String url;
            private String content;

            public String getUrl() {
                return url;
            }
        }
    }
}
