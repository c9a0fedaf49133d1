package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A page to share.
 */
public class H5ShareBean implements Serializable {
    private int code;
    private String text;
}
