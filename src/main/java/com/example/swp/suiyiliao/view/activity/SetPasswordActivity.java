/*
 * Serves two forms, chosen by the havePayPwd extra. Mode 2 changes the phone number after checking
 * the login password; any other value sets or changes the six-character pay password. initData
 * hides fields for the mode, commit validates the input and calls PayPasswordPresenter, and
 * payPasswordSuccess stores the new state in preferences before returning RESULT_OK.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IPayPasswordView;
import com.example.swp.suiyiliao.presenter.PayPasswordPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * havePayPwd：2 更换手机号（验证登录密码），3 修改支付密码，5 支付前设置支付密码（成功后 RESULT_OK）
 */
public class SetPasswordActivity extends BaseAppCompatActivity implements IPayPasswordView {

    private EditText mEtPhone;
    private EditText mEtOldPwd;
    private EditText mEtPwd;
    private EditText mEtPwdAgain;
    /**
     * Defaults to 5 when the extra is missing. Only 2 and 3 are tested by value; any other value
     * behaves as the set form.
     */
    private int mHavePayPwd;
    private PayPasswordPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        mEtPwd = (EditText) findViewById(R.id.et_pwd);
        mEtPwdAgain = (EditText) findViewById(R.id.et_pwd_again);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mPresenter = new PayPasswordPresenter();
        mPresenter.attachView(this);
        mHavePayPwd = getIntent().getIntExtra("havePayPwd", 5);
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (mHavePayPwd == 2) {
            title.setText("更换手机号");
            mEtOldPwd.setHint("请输入登录密码");
            mEtPwd.setVisibility(View.GONE);
            mEtPwdAgain.setVisibility(View.GONE);
        } else {
            // Example: havePayPwd 3 gives 修改支付密码; 5, or any other value besides 2, gives 设置支付密码.
            title.setText(mHavePayPwd == 3 ? "修改支付密码" : "设置支付密码");
            mEtPhone.setVisibility(View.GONE);
            mEtOldPwd.setHint("请输入原支付密码");
            // 尚未设置支付密码时不需要原密码
            if (!SharedPreferencesHelper.getPrefString(this, "isSetPayPwd", "").equals("1")) {
                mEtOldPwd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        if (mHavePayPwd == 2) {
            // Mode 2 checks only that the phone is 11 characters long and that the password is not
            // empty.
            if (getPhone().length() != 11 || getPassword().isEmpty()) {
                ToastUtils.showShort(this, "请输入新手机号和登录密码");
            } else {
                mPresenter.modifyPhone();
            }
        } else if (getPayPwd().length() != 6) {
            // Only the length is checked, so any six characters pass this step.
            ToastUtils.showShort(this, "请输入6位数字支付密码");
        } else if (!getPayPwd().equals(mEtPwdAgain.getText().toString().trim())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
        } else {
            mPresenter.setPayPwd();
        }
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getPayPwd() {
        return mEtPwd.getText().toString().trim();
    }

    @Override
    public String getOldPayPwd() {
        return mEtOldPwd.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Reads the same field as getOldPayPwd; in mode 2 that field holds the login password.
        return mEtOldPwd.getText().toString().trim();
    }

    @Override
    public void payPasswordSuccess(ResultBean result) {
        // The server text is shown whatever the code; only code 0 saves state and closes the
        // screen.
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            if (mHavePayPwd == 2) {
                // Mode 2 stores the new phone. Other modes mark the pay password as set, so the
                // next visit shows the old-password field.
                SharedPreferencesHelper.setPrefString(this, "userPhone", getPhone());
            } else {
                SharedPreferencesHelper.setPrefString(this, "isSetPayPwd", "1");
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        L.e(failedMessage);
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}
