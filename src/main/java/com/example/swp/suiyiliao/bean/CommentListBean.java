package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Comments on a teacher's course.
 */
public class CommentListBean implements Serializable {
    private int code;
    private String text;
}
