/*
 * Holds one page of rooms: code, text and data, whose list has one RoomListBean per room. Each
 * room carries the ints rId and userId, a name, face and nickname, a language string, createTime,
 * and the counts number and totalNumber.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of queryRoom: one page of the rooms of an exchange area; createTime is how long a room
 * has been open, in ms.
 */
public class QueryRoomBean implements Serializable {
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
        private List<RoomListBean> roomList;

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public static class RoomListBean implements Serializable {
            private int rId;
            private int userId;
            private String rName;
            private String face;
            private String nickName;
            private String language;
            /**
             * createTime is a long because an int of milliseconds tops out at 2,147,483,647, about
             * 24.8 days; a room open 30 days is 2,592,000,000 ms, which only a long holds.
             */
            private long createTime;
            /**
             * number and totalNumber are plain ints and read 0 when the reply leaves them out, so
             * dividing one by totalNumber needs a guard against 0.
             */
            private int number;
            private int totalNumber;

            public int getRId() {
                return rId;
            }

            public int getUserId() {
                return userId;
            }

            public String getRName() {
                return rName;
            }

            public String getFace() {
                return face;
            }

            public String getNickName() {
                return nickName;
            }

            public String getLanguage() {
                return language;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getNumber() {
                return number;
            }

            public int getTotalNumber() {
                return totalNumber;
            }
        }
    }
}
