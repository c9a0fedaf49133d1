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

        private int myTasksListCount;
        private List<MyTasksListBean> myTasksList;

        public int getMyTasksListCount() {
            return myTasksListCount;
        }

        public void setMyTasksListCount(int myTasksListCount) {
            this.myTasksListCount = myTasksListCount;
        }

        public List<MyTasksListBean> getMyTasksList() {
            return myTasksList;
        }

        public void setMyTasksList(List<MyTasksListBean> myTasksList) {
            this.myTasksList = myTasksList;
        }

        public static class MyTasksListBean extends TaskItemBean {
        }
    }
}
