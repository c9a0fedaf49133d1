/*
 * View contract of eleven String accessors and seven callbacks; six callbacks take a bean type
 * used by no other callback here, while forgetPasswordSuccess takes ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：登录、注册接口
 */
public interface ILoginView extends MvpView{
    String getLanguage();
    String getPhone();
    String getGlobalRoaming();
    String getType();
    /**
     * getPassword returns a plain String, so the interface places no format or length rule on it.
     */
    String getPassword();
    void registerSuccess(RegisterBean registerBean);
    void forgetPasswordSuccess(ResultBean resultBean);
    void loginSuccess(LoginBean bean);
    String getSex();
    String getNickName();
    String getHeader();
    String getEmail();

    /**
     * getOpenId and getToken sit with the four login callbacks that follow, each of which takes
     * its own bean type.
     */
    String getOpenId();
    String getToken();

    void weChatLoginSuccess(WeChatLoginBean bean);
    void facebookLoginSuccess(FacebookLoginBean bean);
    void qQLoginSuccess(QQLoginBean bean);
    void twitterLoginSuccess(TwitterLoginBean bean);

}
