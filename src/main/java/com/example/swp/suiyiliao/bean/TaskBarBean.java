/*
 * Holds a reply with a code, a text and a list of tasks, each with ids, publisher name, title and
 * content, dates, price and reward, a display name and an English name for both languages, status,
 * sex and avatar. A caller checks the code, then reads data.tasksList and each entry's getters.
 * The entries repeat many TaskItemBean fields but are their own type, so a change to one class
 * does not reach the other.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务吧列表：已支付的任务
 */
public class TaskBarBean implements Serializable {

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
        private List<TasksListBean> tasksList;

        public List<TasksListBean> getTasksList() {
            return tasksList;
        }

        public static class TasksListBean implements Serializable {
            private int tId;
            private int pubId;
            private String pubName;
            private String pubTitle;
            private String pubContent;
            private String pubDateTime;
            /**
             * The price is a double while the reward below is a String, so the two need different
             * handling before they are shown or computed together.
             */
            private double pubPrice;
            private String transRebatePrice;
            private String compTime;
            private String fromLangName;
            /**
             * Each side of the language pair comes in two forms, a display name and an English
             * name, read through separate getters.
             */
            private String toLangName;
            private String fromLangEn;
            private String toLangEn;
            /**
             * Status and sex are Strings, so compare them with equals rather than ==.
             */
            private String status;
            private String sex;
            private String face;

            public int getTId() {
                return tId;
            }

            public int getPubId() {
                return pubId;
            }

            public String getPubName() {
                return pubName;
            }

            public String getPubContent() {
                return pubContent;
            }

            public String getPubDateTime() {
                return pubDateTime;
            }

            public double getPubPrice() {
                return pubPrice;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public String getCompTime() {
                return compTime;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public String getToLangName() {
                return toLangName;
            }

            public String getFromLangEn() {
                return fromLangEn;
            }

            public String getToLangEn() {
                return toLangEn;
            }

            public String getStatus() {
                return status;
            }

            public String getSex() {
                return sex;
            }

            public String getFace() {
                return face;
            }
        }
    }
}
