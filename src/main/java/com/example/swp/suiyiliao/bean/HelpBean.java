/*
 * Holds the reply of the problem list: code, text and data, where data carries a problemCount and
 * a list of entries each with id, type, title and content. Only code, data, the list, title and
 * content have getters, so callers can read each problem only as a title and its content.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the common problems list.
 */
public class HelpBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int problemCount;
        private List<ProblemListBean> problemList;

        public List<ProblemListBean> getProblemList() {
            return problemList;
        }

        public static class ProblemListBean implements Serializable {

            private int id;
            private String type;
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
