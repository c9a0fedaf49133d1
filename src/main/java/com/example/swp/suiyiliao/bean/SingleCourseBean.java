package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One course of a teacher.
 */
public class SingleCourseBean implements Serializable {
    private int code;
    private String text;
}
