/*
 * Holds only the code and text of a stop-service reply; an unset code reads as 0 because it is an
 * int.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 结束服务的回复：code 与 text
 */
public class StopServiceBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
