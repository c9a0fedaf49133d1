package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of deleting an order: code and text.
 */
public class DeleteOrderBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
