/*
 * Exposes a nickname, a user id and a face value as Strings, and receives the update's ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IUpdateNicknameView extends MvpView{
    void updateNicknameSuccess(ResultBean resultBean);

    String getNickname();
    String getUserId_2();
    String getFace();
}
