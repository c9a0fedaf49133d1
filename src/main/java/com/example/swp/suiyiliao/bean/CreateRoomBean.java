/*
 * Wraps the room-creation reply; data holds the new room's numeric id and its name.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * Reply of createRoom: the new room.
 */
public class CreateRoomBean implements Serializable {
    private int code;
    private String text;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int rId;
        private String rName;

        public int getRId() {
            return rId;
        }

        public String getRName() {
            return rName;
        }
    }
}
