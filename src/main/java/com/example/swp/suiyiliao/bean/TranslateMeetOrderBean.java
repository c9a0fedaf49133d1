/*
 * Holds only the code and text of a reply; an unset code reads as 0 because it is an int.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 翻译官接单的回复：code 与 text
 */
public class TranslateMeetOrderBean implements Serializable {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
