/*
 * Asks for the payment password and checks it with the server. The sure button accepts only
 * trimmed input of six characters, then the presenter verifies it with the user id and getPayPwd.
 * Code 0 closes the screen with RESULT_OK for the caller to act on; any other code clears the
 * field and toasts the server text. The old-password, phone and password getters return null
 * because this screen only verifies.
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
 * 输入支付密码，验证通过后以 RESULT_OK 返回（fromSign 2：余额支付）
 */
public class PwdBoxActivity extends BaseAppCompatActivity implements IPayPasswordView {

    private EditText mEtPayPwd;
    private PayPasswordPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_box;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtPayPwd = (EditText) findViewById(R.id.et_pay_pwd);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("输入支付密码");
    }

    @Override
    protected void initData() {
        mPresenter = new PayPasswordPresenter();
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
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length of the trimmed text is checked: "12345" and "1234567" are both
                // refused, and the characters themselves are not checked here.
                if (getPayPwd().length() != 6) {
                    ToastUtils.showShort(PwdBoxActivity.this, "请输入6位支付密码");
                } else {
                    mPresenter.checkPayPwd();
                }
            }
        });
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getPayPwd() {
        // Passed as trimmed text; this screen does no hashing.
        return mEtPayPwd.getText().toString().trim();
    }

    @Override
    public String getOldPayPwd() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void payPasswordSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Clearing the field makes the next attempt start from an empty box.
            mEtPayPwd.setText("");
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // A network failure leaves the screen open with no result set, so the caller sees nothing
        // until the user retries or backs out.
        L.e(failedMessage);
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}
