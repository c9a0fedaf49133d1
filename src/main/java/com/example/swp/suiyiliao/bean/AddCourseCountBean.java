package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A course's view count.
 */
public class AddCourseCountBean implements Serializable {
    private int code;
    private String text;
}
