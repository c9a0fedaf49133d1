/*
 * Wraps the unpaged list of all the user's fans. Each entry has the fan's nickname, avatar
 * address, account string and whether that fan is in the room. Everything is read-only after
 * parsing.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All of the user's fans, with whether each is in the room.
 */
public class FanListNoPageBean implements Serializable {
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
        private List<MyFansListNoPageBean> myFansListNoPage;

        public List<MyFansListNoPageBean> getMyFansListNoPage() {
            return myFansListNoPage;
        }

        public static class MyFansListNoPageBean implements Serializable {
            private String nickNameFans;
            private String faceFans;
            /**
             * Whether the fan is in the room is a string, not a boolean, so it must be compared by
             * value.
             */
            private String inRoom;
            private String accidFans;

            public String getNickNameFans() {
                return nickNameFans;
            }

            public String getFaceFans() {
                return faceFans;
            }

            public String getInRoom() {
                return inRoom;
            }

            public String getAccidFans() {
                return accidFans;
            }
        }
    }
}
