// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the shared "task chat is read-only" flag.
package com.netease.nim.uikit;

public class NoticeUpdata {
    private static final NoticeUpdata INSTANCE = new NoticeUpdata();
    private volatile boolean taskMessage;

    public static NoticeUpdata getInstance() {
        return INSTANCE;
    }

    /** true: the task of the open task chat is finished; a MessageFragment made for a task chat then hides its input bar. */
    public void setTaskMessage(boolean taskMessage) {
        this.taskMessage = taskMessage;
    }

    public boolean isTaskMessage() {
        return taskMessage;
    }
}
