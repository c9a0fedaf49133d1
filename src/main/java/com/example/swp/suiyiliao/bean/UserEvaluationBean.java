package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of rating an order or a task: code and text.
 */
public class UserEvaluationBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
