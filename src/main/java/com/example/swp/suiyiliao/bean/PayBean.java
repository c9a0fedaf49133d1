package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One way to pay: its id, its name and its icon.
 */
public class PayBean implements Serializable {
    private int payId;
    private int payName;
    private int payIcon;

    public PayBean(int payId, int payName, int payIcon) {
        this.payId = payId;
        this.payName = payName;
        this.payIcon = payIcon;
    }

    public int getPayId() {
        return payId;
    }

    public int getPayName() {
        return payName;
    }

    public int getPayIcon() {
        return payIcon;
    }
}
