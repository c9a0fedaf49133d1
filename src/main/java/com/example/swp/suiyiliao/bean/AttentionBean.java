package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Whether the user follows another.
 */
public class AttentionBean implements Serializable {
    private int code;
    private String text;
}
