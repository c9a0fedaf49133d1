package com.example.swp.suiyiliao.mannger.share.model;

/**
 * Default texts of a share.
 */
public class Defaultcontent {
    public static String culture_title = "随译聊·文化历史";
    public static String culture_text = "了解各国的文化与历史，就在随译聊";
}
