/*
 * Reuses the password-change screen for an account still on its initial password. The old-password
 * field is hidden, so the submit check skips it, and the old password sent is the MD5 of the
 * initial password string.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.utils.Md5Utils;

//账号仍是初始密码：不问原密码，直接设置新密码
public class PasswordModifyActivity extends ModifyPassWordActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Calls super first so the fields this method changes are already found.
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.pwd_set_new);
        mEtOldPassword.setVisibility(View.GONE);
    }

    @Override
    public String getOldPassword() {
        return Md5Utils.md5(getString(R.string.initial_login_password));
    }
}
