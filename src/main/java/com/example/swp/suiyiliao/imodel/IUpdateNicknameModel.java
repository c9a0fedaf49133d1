/*
 * Contract for changing a user's nickname and face together; the listener gets a ResultBean or the
 * exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

public interface IUpdateNicknameModel {
    interface OnUpdateNickname {
        void onUpdateNicknameSuccess(ResultBean bean);

        void onUpdateNicknameFailed(Exception e);
    }

    void updateNickname(String userId, String nickname, String face, OnUpdateNickname listener);
}
