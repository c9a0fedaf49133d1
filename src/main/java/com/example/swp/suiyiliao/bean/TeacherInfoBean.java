/*
 * Holds a reply with a code, a text and one teacher record with nickname, avatar, title and intro,
 * reached through data.teacherInfo. DataBean and TeacherInfoItem are both Serializable, so the
 * whole reply can go through Java serialization.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * A teacher's page.
 */
public class TeacherInfoBean implements Serializable {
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
        private TeacherInfoItem teacherInfo;

        /**
         * Returns null when the reply held no teacher, so check it before reading its fields.
         */
        public TeacherInfoItem getTeacherInfo() {
            return teacherInfo;
        }

        public static class TeacherInfoItem implements Serializable {
            private String nickName;
            private String face;
            private String title;
            private String intro;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
