package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One task and its order, looked up by the task id.
 */
public class TaskDetailBean implements Serializable {

    private int code;
    private String text;
    private DataBean data;

    public static class DataBean implements Serializable {

        private TaskBean task;
        private OrderInfoBean orderInfo;

        public static class TaskBean extends TaskItemBean {
        }

        public static class OrderInfoBean extends OrderItemBean {
        }
    }
}
