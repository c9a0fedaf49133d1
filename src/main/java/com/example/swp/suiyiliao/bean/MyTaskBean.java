/*
 * Holds one page of the user's published tasks: code, text and data, with a count field and a list
 * of MyTasksListBean.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tasks a user published, one page of them.
 */
public class MyTaskBean implements Serializable {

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

        private int myTasksListCount;
        private List<MyTasksListBean> myTasksList;

        public List<MyTasksListBean> getMyTasksList() {
            return myTasksList;
        }

        /**
         * MyTasksListBean extends TaskItemBean and adds nothing, so every task row has exactly the
         * fields and getters of TaskItemBean.
         */
        public static class MyTasksListBean extends TaskItemBean {
        }
    }
}
