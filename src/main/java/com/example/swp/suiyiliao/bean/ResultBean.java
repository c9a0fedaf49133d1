package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of the calls that answer only a code and a text.
 */
public class ResultBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
