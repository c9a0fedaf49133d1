/*
 * Wraps one SDK RecentContact in a settable holder so a list row can carry it; the holder adds no
 * fields of its own.
 */
package com.example.swp.suiyiliao.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 * 消息列表的一行：一个最近会话
 */
public class MessageShearchBean implements Serializable {

    private RecentContact recentContact;

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }
}
