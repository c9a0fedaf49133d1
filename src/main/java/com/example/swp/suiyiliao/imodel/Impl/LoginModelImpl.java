/*
 * Sends login and registration as form posts to Constant.LOGIN and Constant.REGISTER. It parses
 * the JSON into a LoginBean or RegisterBean through GenericsCallback with
 * JsonGenericsSerializator. A failed call reaches onError and is passed on as the listener's
 * failed method.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.ILoginModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

public class LoginModelImpl implements ILoginModel {

    @Override
    public void login(String phone, String password, final OnLogin listener) {
        // Only phone and password are sent. The LoginBean is handed over without any check, so a
        // refused login still arrives at onLoginSuccess and must be judged from the bean.
        OkHttpUtils.post().url(Constant.LOGIN).addParams("phone", phone).addParams("password", password)
                .build().execute(new GenericsCallback<LoginBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onLoginFailed(e);
            }

            @Override
            public void onResponse(LoginBean response, int id) {
                listener.onLoginSuccess(response);
            }
        });
    }

    @Override
    public void register(String phone, String password, String globalRoaming, String language, final OnRegister listener) {
        // Four form fields go out: phone, password, globalRoaming and language. As with login, the
        // RegisterBean is passed on without any check.
        OkHttpUtils.post().url(Constant.REGISTER).addParams("phone", phone).addParams("password", password)
                .addParams("globalRoaming", globalRoaming).addParams("language", language)
                .build().execute(new GenericsCallback<RegisterBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onRegisterFailed(e);
            }

            @Override
            public void onResponse(RegisterBean response, int id) {
                listener.onRegisterSuccess(response);
            }
        });
    }
}
