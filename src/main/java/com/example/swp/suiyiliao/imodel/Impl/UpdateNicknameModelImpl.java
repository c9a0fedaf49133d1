/*
 * Posts a user's nickname and face value in one request and reports the resulting ResultBean, or
 * the failure, to the OnUpdateNickname listener, with GenericsCallback and
 * JsonGenericsSerializator doing the parsing.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.IUpdateNicknameModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

public class UpdateNicknameModelImpl implements IUpdateNicknameModel {

    @Override
    public void updateNickname(String userId, String nickname, String face, final OnUpdateNickname onUpdateNickname) {
        // All three values are sent unconditionally; note the key nickName here, while
        // modifyUserInfo in UserInfoModelImpl sends nickname to a different endpoint.
        OkHttpUtils.post().url(Constant.UPDATE_NICKNAME).addParams("userId", userId)
                .addParams("nickName", nickname).addParams("face", face)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onUpdateNickname.onUpdateNicknameFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onUpdateNickname.onUpdateNicknameSuccess(response);
            }
        });
    }
}
