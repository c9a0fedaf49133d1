/*
 * Holds the member reply of a room: code, text and data, whose list has one RoomMemberBean per
 * person with yx_accid, face, nickname and speakStatus. Every member field is a string and
 * read-only through its getter.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of queryRoomMember: the people in a room; speakStatus "1" applying, "2" speaking,
 * "5" gagged, "0" none.
 */
public class QueryRoomMemberBean implements Serializable {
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
        private List<RoomMemberBean> roomMember;

        public List<RoomMemberBean> getRoomMember() {
            return roomMember;
        }

        public static class RoomMemberBean implements Serializable {
            private String yx_accid;
            private String face;
            private String nickName;
            /**
             * speakStatus is compared as text, e.g. "2".equals(getSpeakStatus()); an unknown or
             * null value matches none of the listed states.
             */
            private String speakStatus;

            public String getYx_accid() {
                return yx_accid;
            }

            public String getFace() {
                return face;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSpeakStatus() {
                return speakStatus;
            }
        }
    }
}
