/*
 * Holds one phone contact built on the device: name, phone, code, a checked flag and a sort
 * letter, each with a getter and setter.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A phone contact. code is "1" when the phone belongs to a user of the app.
 */
public class QueryPhoneSystemUserBean implements Serializable {

    private String name;
    private String phone;
    /**
     * code and isChecked start as "0", so a new contact is unmarked and unchecked until setCode or
     * setIsChecked changes it, and they are not null unless set to null.
     */
    private String code = "0";
    private String isChecked = "0";
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
