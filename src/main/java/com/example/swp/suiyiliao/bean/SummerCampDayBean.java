/*
 * Holds a reply with a code, a text and one entry per camp day giving its date with its picture
 * and video counts; a caller checks the code and then walks data.imageAndVideoCountList.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of summerCampDay: the camp days with their numbers of pictures and videos.
 */
public class SummerCampDayBean implements Serializable {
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
        private List<ImageAndVideoCountListBean> imageAndVideoCountList;

        public List<ImageAndVideoCountListBean> getImageAndVideoCountList() {
            return imageAndVideoCountList;
        }

        public static class ImageAndVideoCountListBean implements Serializable {
            /**
             * The date is kept as a raw String; any parsing is left to the caller.
             */
            private String date;
            /**
             * The counts are ints, so a day with no count set reads as 0.
             */
            private int imageCount;
            private int videoCount;

            public String getDate() {
                return date;
            }

            public int getImageCount() {
                return imageCount;
            }

            public int getVideoCount() {
                return videoCount;
            }
        }
    }
}
