/*
 * View contract for changing the login password: the presenter reads the id and both passwords
 * here and returns the server result.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：修改登录密码
 */
public interface IModifyPasswordView extends MvpView {
    String getUserId_2();
    String getOldPassword();
    String getNewPassword();
    void modifyPasswordSuccess(ResultBean bean);
}
