/*
 * Holds one label as a pair of strings, id and name, both with setters, so a label can be built or
 * changed on the device as well as loaded.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * 企业的一个翻译等级标签
 */
public class LabelBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
