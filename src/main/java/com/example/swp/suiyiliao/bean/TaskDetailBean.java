package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One task and its order, looked up by the task id.
 */
public class TaskDetailBean implements Serializable {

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

        private TaskBean task;
        private OrderInfoBean orderInfo;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class TaskBean extends TaskItemBean {
        }

        public static class OrderInfoBean extends OrderItemBean {
        }
    }
}
