/*
 * Contract for password login and phone registration, each with its own listener pair: a LoginBean
 * or RegisterBean on success, the exception on failure. LoginModelImpl sends both as form posts.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;

public interface ILoginModel {
    interface OnLogin {
        void onLoginSuccess(LoginBean bean);

        void onLoginFailed(Exception e);
    }

    interface OnRegister {
        void onRegisterSuccess(RegisterBean bean);

        void onRegisterFailed(Exception e);
    }

    //手机号（账号）密码登录
    void login(String phone, String password, OnLogin listener);

    //手机号注册
    void register(String phone, String password, String globalRoaming, String language, OnRegister listener);
}
