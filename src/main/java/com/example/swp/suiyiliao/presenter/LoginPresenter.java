/*
 * Runs login and registration through the login model using values read from the view, and returns
 * the result bean or a prefixed error to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ILoginModel;
import com.example.swp.suiyiliao.imodel.Impl.LoginModelImpl;
import com.example.swp.suiyiliao.iviews.ILoginView;

/**
 * 登录、注册
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    private Context context;
    private LoginModelImpl loginModel = new LoginModelImpl();

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * 登录
     */
    public void login() {
        // Phone and password are passed as the view returns them; this method does no hashing.
        loginModel.login(mMvpView.getPhone(), mMvpView.getPassword(), new ILoginModel.OnLogin() {
            @Override
            public void onLoginSuccess(LoginBean bean) {
                mMvpView.loginSuccess(bean);
            }

            @Override
            public void onLoginFailed(Exception e) {
                mMvpView.onFailure("登录失败" + e.toString());
            }
        });
    }

    /**
     * 注册
     */
    public void register() {
        // Registration also sends the roaming code and the language from the view.
        loginModel.register(mMvpView.getPhone(), mMvpView.getPassword(), mMvpView.getGlobalRoaming(), mMvpView.getLanguage(), new ILoginModel.OnRegister() {
            @Override
            public void onRegisterSuccess(RegisterBean bean) {
                mMvpView.registerSuccess(bean);
            }

            @Override
            public void onRegisterFailed(Exception e) {
                mMvpView.onFailure("注册失败" + e.toString());
            }
        });
    }
}
