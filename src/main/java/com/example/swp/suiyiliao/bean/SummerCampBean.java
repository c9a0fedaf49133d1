/*
 * Holds a reply with a code, a text and a list of file entries that each hold only a URL; a caller
 * checks the code, then takes data.fileList and reads each entry's url.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of summerCamp: the files of one camp day of one type.
 */
public class SummerCampBean implements Serializable {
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
        private List<FileListBean> fileList;

        /**
         * Returns null, not an empty list, when the list was never set.
         */
        public List<FileListBean> getFileList() {
            return fileList;
        }

        public static class FileListBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
