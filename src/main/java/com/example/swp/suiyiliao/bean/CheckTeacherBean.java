/*
 * Wraps the teacher-check reply; data.isTeacher is a string that holds either the teacher id or
 * "-1" for a user who is not a teacher.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Whether the user is a teacher: the teacher id, or "-1".
 */
public class CheckTeacherBean implements Serializable {
    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String isTeacher;

        public String getIsTeacher() {
            return isTeacher;
        }
    }
}
