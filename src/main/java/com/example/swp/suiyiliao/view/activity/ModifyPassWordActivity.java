/*
 * Lets the user change the login password. The commit button validates the form, shows a progress
 * HUD and asks the presenter to submit. The presenter reads the user id and the MD5 hashes of the
 * old and new passwords back through this view's getters, then replies through
 * modifyPasswordSuccess or onFailure, and both replies dismiss the HUD. The presenter is created
 * and attached in initData, so submitting depends on that step having run. The old-password field
 * is protected and getOldPassword is public, so a subclass can hide the field and supply the old
 * password itself.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IModifyPasswordView;
import com.example.swp.suiyiliao.presenter.ModifyPasswordPresenter;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

//修改登录密码：原密码、新密码
public class ModifyPassWordActivity extends BaseAppCompatActivity implements IModifyPasswordView {

    /**
     * Protected so a subclass can retitle the screen.
     */
    protected TextView mTvTitle;
    /**
     * Protected so a subclass can hide it; the commit check reads its visibility.
     */
    protected EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtConfirmPassword;
    private ModifyPasswordPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mEtOldPassword = (EditText) findViewById(R.id.et_old_password);
        mEtNewPassword = (EditText) findViewById(R.id.et_new_password);
        mEtConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        mTvTitle.setText(R.string.set_change_login_password);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mPresenter = new ModifyPasswordPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: old password (only while its field is visible), then new
                // password, then confirmation. The first check that fails shows its toast and
                // nothing is sent. An empty confirmation with a non-empty new password fails the
                // equality test, so it gets the mismatch toast.
                if (mEtOldPassword.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtOldPassword.getText())) {
                    ToastUtils.showShort(ModifyPassWordActivity.this, getString(R.string.pwd_old_hint));
                } else if (TextUtils.isEmpty(mEtNewPassword.getText())) {
                    ToastUtils.showShort(ModifyPassWordActivity.this, getString(R.string.pwd_new_hint));
                } else if (!mEtNewPassword.getText().toString().equals(mEtConfirmPassword.getText().toString())) {
                    ToastUtils.showShort(ModifyPassWordActivity.this, getString(R.string.pwd_not_same));
                } else {
                    // The HUD is shown before the request, and every reply path dismisses it.
                    SVProgressHUD.showWithStatus(ModifyPassWordActivity.this, getString(R.string.app_submitting));
                    mPresenter.modifyPassword();
                }
            }
        });
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
    }

    @Override
    public String getOldPassword() {
        // The presenter gets the MD5 hash of the typed text, never the text itself.
        return Md5Utils.md5(mEtOldPassword.getText().toString());
    }

    @Override
    public String getNewPassword() {
        return Md5Utils.md5(mEtNewPassword.getText().toString());
    }

    @Override
    public void modifyPasswordSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        // Code 0 is success: the server text is toasted and the screen closes. Any other code
        // leaves the screen open and shows the server text in an error HUD.
        if (result.getCode() == 0) {
            ToastUtils.showShort(this, result.getText());
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The network hint is skipped when the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
