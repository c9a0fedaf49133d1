package com.example.swp.suiyiliao.library.pickerview;

import java.io.Serializable;

/**
 * One entry of a PickerScrollView: the text shown and its id.
 */
public class Pickers implements Serializable {
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }
}
