package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

/**
 * One row of a room's feed or speaking list, made on the device from the room's notices and members.
 * word: a quoted speech; gagWord: a gag notice; booApply: speaking (else applying to speak);
 * openOrClose: the owner has collapsed the row.
 */
public class RoomStateBean implements Serializable {
    private String time;
    private String userFace;
    private String nickname;
    private String content;
    private String fromAccid;
    private boolean word;
    private boolean openOrClose;
    private boolean gag;
    private boolean gagWord;
    private boolean booApply;

    public RoomStateBean(String nickname, String userFace, String fromAccid, String content, String time) {
        this.nickname = nickname;
        this.userFace = userFace;
        this.fromAccid = fromAccid;
        this.content = content;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public String getUserFace() {
        return userFace;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public boolean getWord() {
        return word;
    }

    public boolean getOpenOrClose() {
        return openOrClose;
    }

    public void setOpenOrClose(boolean openOrClose) {
        this.openOrClose = openOrClose;
    }

    public boolean getGag() {
        return gag;
    }

    public boolean getGagWord() {
        return gagWord;
    }

    public void setGagWord(boolean gagWord) {
        this.gagWord = gagWord;
    }

    public boolean getBooApply() {
        return booApply;
    }

    public void setBooApply(boolean booApply) {
        this.booApply = booApply;
    }
}
