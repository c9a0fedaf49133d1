/*
 * Wraps the reply about a translator's current task. data.currentTask describes the task in
 * progress and is null when there is none.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 翻译官当前任务：没有进行中的任务时 currentTask 为空
 */
public class CurrentTasksBean implements Serializable {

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
        /**
         * Check this for null before reading any task field.
         */
        private CurrentTaskBean currentTask;

        public CurrentTaskBean getCurrentTask() {
            return currentTask;
        }

        public static class CurrentTaskBean implements Serializable {
            private int tId;
            private String pubTitle;
            private String pubName;
            /**
             * status is kept as a string code; pubName and transRebatePrice have no getters.
             */
            private String status;
            private String transRebatePrice;

            public int getTId() {
                return tId;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
