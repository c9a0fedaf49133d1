/*
 * Wraps one page of the user's fans. Each entry has the fan's numeric id, nickname, avatar address
 * and a string mark telling whether the user follows that fan back. Only mark can be changed after
 * parsing.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's fans; mark "1" when the user follows the fan back.
 */
public class FanListBean implements Serializable {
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
        private List<MyFansListBean> myFansList;

        public List<MyFansListBean> getMyFansList() {
            return myFansList;
        }

        public static class MyFansListBean implements Serializable {
            /**
             * The fan's numeric user id, unlike the string account used in FanListNoPageBean.
             */
            private int userIdFans;
            private String nickNameFans;
            private String faceFans;
            /**
             * "1" means the user follows this fan back; setMark lets an entry change in place
             * after a follow action without reloading the page.
             */
            private String mark;

            public int getUserIdFans() {
                return userIdFans;
            }

            public String getNickNameFans() {
                return nickNameFans;
            }

            public String getFaceFans() {
                return faceFans;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }
    }
}
