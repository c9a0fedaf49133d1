/*
 * Lets a new account choose a nickname and sends it through UpdateNicknamePresenter. On success it
 * stores the nickname and moves on through AppUMS.accordinglyRole. The presenter reads the
 * nickname, user id and face back through this screen's getters.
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
import com.example.swp.suiyiliao.iviews.IUpdateNicknameView;
import com.example.swp.suiyiliao.presenter.UpdateNicknamePresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 新注册的账号设置昵称，设置后进入首页
 */
public class SetNicknameActivity extends BaseAppCompatActivity implements IUpdateNicknameView {
    private EditText mEtNickname;
    private UpdateNicknamePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEtNickname = (EditText) findViewById(R.id.et_nickname);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.set_nickname));
        // Hiding the toolbar back button means this step cannot be left from the toolbar.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mPresenter = new UpdateNicknamePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is rejected before the HUD appears; because of the trim, spaces
                // alone count as empty.
                if (TextUtils.isEmpty(getNickname())) {
                    ToastUtils.showShort(SetNicknameActivity.this, getString(R.string.please_input_nickname));
                    return;
                }
                SVProgressHUD.showWithMaskType(SetNicknameActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                mPresenter.updateNickname();
            }
        });
    }

    @Override
    public void updateNicknameSuccess(ResultBean bean) {
        SVProgressHUD.dismiss(this);
        if (bean.getCode() == 0) {
            // Saved locally only after the server accepts it. getNickname reads the field again,
            // so the stored value is the text present at reply time.
            SharedPreferencesHelper.setPrefString(this, "nickName", getNickname());
            // Passes false, the new nickname and the stored userType, then this screen closes.
            AppUMS.accordinglyRole(this, false, getNickname(), SharedPreferencesHelper.getPrefString(this, "userType", ""));
            finish();
        } else {
            // On a non-zero code the server text shows in an error HUD, and the screen stays open
            // for another try.
            SVProgressHUD.showErrorWithStatus(this, bean.getText());
        }
    }

    @Override
    public void onFailure(String message) {
        SVProgressHUD.dismiss(this);
        NetWorkLinstener.noWorkOrlangTime(this);
    }

    @Override
    public String getNickname() {
        return mEtNickname.getText().toString().trim();
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getFace() {
        // Returns the stored userface value unchanged.
        return SharedPreferencesHelper.getPrefString(this, "userface", "");
    }
}
