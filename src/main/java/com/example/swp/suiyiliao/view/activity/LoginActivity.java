/*
 * Login and registration screen using one phone and password pair. Both buttons check the fields,
 * show a HUD and ask LoginPresenter to log in or register. Either reply goes to signIn. On code 0,
 * signIn saves the user's fields to shared preferences, logs into the NIM SDK with the returned
 * accid and token, hands off to AppUMS by user type and finishes. The social-login getters return
 * null and their callbacks do nothing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ILoginView;
import com.example.swp.suiyiliao.presenter.LoginPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 登录、注册：手机号（账号）和密码
 */
public class LoginActivity extends BaseAppCompatActivity implements ILoginView, View.OnClickListener {
    private EditText mEtPhone;
    private EditText mEtPassword;
    private LoginPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        //退出登录或在别处登录时带回的账号
        String account = getIntent().getStringExtra("account");
        // The field is prefilled only when a non-empty account extra was passed in.
        if (!TextUtils.isEmpty(account)) {
            mEtPhone.setText(account);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.login));
        // The back arrow is hidden, so the toolbar offers no way back from this screen.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input of only spaces is rejected before any request.
        if (TextUtils.isEmpty(getPhone()) || TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入手机号和密码");
            return;
        }
        // The HUD stays up until signIn or onFailure dismisses it.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        // Only two views have this listener, so any click other than login is a registration.
        if (v.getId() == R.id.btn_login) {
            mPresenter.login();
        } else {
            mPresenter.register();
        }
    }

    //保存账号信息，登录云信，按角色进入首页
    private void signIn(LoginBean bean) {
        // The HUD is dismissed before either outcome, so the error HUD or the next screen replaces
        // it.
        SVProgressHUD.dismiss(this);
        // A non-zero code shows the server text, stores nothing and leaves the user on this
        // screen.
        if (bean.getCode() != 0) {
            SVProgressHUD.showErrorWithStatus(this, bean.getText());
            return;
        }
        LoginBean.DataBean.UserInfoBean user = bean.getData().getUserInfo();
        // Other screens read these keys back. For example, the fan, follow and home pages read
        // "userID", help reads "userType" and the home page reads "yx_accid".
        SharedPreferencesHelper.setPrefString(this, "userID", String.valueOf(user.getUserId()));
        SharedPreferencesHelper.setPrefString(this, "userType", user.getUserType());
        SharedPreferencesHelper.setPrefString(this, "nickName", user.getNickName());
        SharedPreferencesHelper.setPrefString(this, "userPhone", user.getAccount());
        SharedPreferencesHelper.setPrefString(this, "userface", user.getFace());
        SharedPreferencesHelper.setPrefString(this, "url", user.getUrl());
        SharedPreferencesHelper.setPrefString(this, "isNewUser", user.getIsNewUser());
        SharedPreferencesHelper.setPrefString(this, "compName", user.getCompName());
        SharedPreferencesHelper.setPrefString(this, "status", user.getStatus());
        SharedPreferencesHelper.setPrefString(this, "parentId", user.getParentId());
        SharedPreferencesHelper.setPrefString(this, "isSetPayPwd", user.getIsSetPayPwd());
        SharedPreferencesHelper.setPrefString(this, "yx_accid", user.getYx_accid());
        SharedPreferencesHelper.setPrefString(this, "yx_token", user.getYx_token());
        // The NIM login uses the same accid and token just saved. Its result is not awaited before
        // moving on.
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getYx_accid(), user.getYx_token()));
        // The user type decides which home screen AppUMS opens. The login screen then finishes.
        AppUMS.accordinglyRole(this, false, user.getNickName(), user.getUserType());
        finish();
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        signIn(bean);
    }

    @Override
    public void registerSuccess(RegisterBean bean) {
        // This compiles only because RegisterBean is a LoginBean, so a registration reply is
        // handled exactly like a login.
        signIn(bean);
    }

    @Override
    public void onFailure(String message) {
        SVProgressHUD.dismiss(this);
        NetWorkLinstener.noWorkOrlangTime(this);
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The MD5 of the trimmed password is computed on each call, so the request carries the
        // hash, not the typed text.
        return Md5Utils.md5(mEtPassword.getText().toString().trim());
    }

    @Override
    public String getGlobalRoaming() {
        // The roaming code is always "86" here, whatever the phone number.
        return "86";
    }

    @Override
    public String getLanguage() {
        // The language is "zh" when WorldUtils reports Chinese, and "en" otherwise.
        return WorldUtils.getInstance().isZh() ? "zh" : "en";
    }

    @Override
    public String getType() {
        // Fields used only by other login flows return null from this screen.
        return null;
    }

    @Override
    public void forgetPasswordSuccess(ResultBean bean) {
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getOpenId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    //第三方登录暂不支持
    @Override
    public void weChatLoginSuccess(WeChatLoginBean bean) {
    }

    @Override
    public void facebookLoginSuccess(FacebookLoginBean bean) {
    }

    @Override
    public void qQLoginSuccess(QQLoginBean bean) {
    }

    @Override
    public void twitterLoginSuccess(TwitterLoginBean bean) {
    }
}
