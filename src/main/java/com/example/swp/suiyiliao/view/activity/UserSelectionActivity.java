/*
 * Lets a visitor pick a role, saves it to the server, then opens that role's home screen. Each of
 * the three identity buttons sets mUserType to an AppUMS constant and sends it through
 * modifyUserInfo. On code 0 the role goes into the "userType" preference, the UserMainActivity
 * screen is closed through AppManager, AppUMS.chooseRole is called from this activity, and this
 * screen finishes. The back arrow closes the screen without a request.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.UserInfoModelImpl;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 游客选择身份：个人用户、翻译官或企业用户，保存后进入该角色的首页
 */
public class UserSelectionActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Kept in a field so the success callback stores the same role that was sent.
     */
    private String mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_selection;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.select_identity));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_identity_user).setOnClickListener(this);
        findViewById(R.id.btn_identity_translator).setOnClickListener(this);
        findViewById(R.id.btn_identity_company).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_identity_user:
                mUserType = AppUMS.APP_USER_1;
                break;
            case R.id.btn_identity_translator:
                mUserType = AppUMS.APP_USER_2;
                break;
            case R.id.btn_identity_company:
                mUserType = AppUMS.APP_USER_3;
                break;
            // Among the four registered views only the back arrow reaches here, and it closes the
            // screen without sending anything.
            default:
                finish();
                return;
        }
        // Shown until the server answers; both callbacks dismiss it.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        String userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        String face = SharedPreferencesHelper.getPrefString(this, "userface", "");
        // Only the user id, the chosen role and the stored face are given; every other profile
        // argument is null.
        new UserInfoModelImpl().modifyUserInfo(userId, mUserType, null, null, null, null, null, null, null, face,
                null, null, null, null, null, null, null, null, null, null, new IUserInfoModel.OnModifyUserInfo() {
                    @Override
                    public void onModifyUserInfoSuccess(ResultBean bean) {
                        SVProgressHUD.dismiss(UserSelectionActivity.this);
                        if (bean.getCode() == 0) {
                            // Order here: the new role is stored first, then the visitor home is
                            // closed, then chooseRole runs before this screen finishes.
                            SharedPreferencesHelper.setPrefString(UserSelectionActivity.this, "userType", mUserType);
                            //关闭游客的首页，进入所选角色的首页
                            AppManager.getAppManager().finishActivity(UserMainActivity.class);
                            AppUMS.chooseRole(UserSelectionActivity.this);
                            finish();
                        } else {
                            // A non-zero code shows the server's text as an error HUD and leaves
                            // the screen open for another choice.
                            SVProgressHUD.showErrorWithStatus(UserSelectionActivity.this, bean.getText());
                        }
                    }

                    @Override
                    public void onModifyUserInfoFailed(Exception e) {
                        SVProgressHUD.dismiss(UserSelectionActivity.this);
                        // On failure the HUD is hidden and the network notice shown; the stored
                        // role is left unchanged.
                        NetWorkLinstener.noWorkOrlangTime(UserSelectionActivity.this);
                    }
                });
    }
}
