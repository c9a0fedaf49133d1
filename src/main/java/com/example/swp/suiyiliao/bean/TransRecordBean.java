package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply with a code and a text.
 */
public class TransRecordBean implements Serializable {
    private int code;
    private String text;
}
