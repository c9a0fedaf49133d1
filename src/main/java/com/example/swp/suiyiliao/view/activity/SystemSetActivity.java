/*
 * System settings screen. It opens the phone and password screens, switches a do-not-disturb mode,
 * checks for app updates and logs the user out. initData reads the user id, phone, parent id and
 * do-not-disturb flag from SharedPreferences and attaches two presenters. CheckUpdatePresenter
 * reads getVersion and answers in checkUpdateSuccess. LoginPresenter reads getPhone and
 * getPassword and answers in loginSuccess. Do-not-disturb saves each stream's volume to
 * preferences before zeroing it, and restores the volumes from those keys when it is turned off.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICheckUpdateView;
import com.example.swp.suiyiliao.iviews.ILoginView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CheckUpdatePresenter;
import com.example.swp.suiyiliao.presenter.LoginPresenter;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.AuthMessageUtil;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

//系统设置
public class SystemSetActivity extends BaseAppCompatActivity implements ICheckUpdateView,ILoginView {

    /**
     * Links the storage-permission request made in checkUpdateSuccess to its answer in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    @Bind(R.id.rlt_change_phone)
    RelativeLayout mRltChangePhone;
    @Bind(R.id.rlt_change_payment_password)
    RelativeLayout mRltChangePaymentPassword;
    @Bind(R.id.rlt_change_login_password)
    RelativeLayout mRltChangeLoginPassword;
    @Bind(R.id.rlt_feed_help)
    RelativeLayout mRltFeedHelp;
    @Bind(R.id.rlt_version)
    RelativeLayout mRltVersion;
    @Bind(R.id.rlt_about)
    RelativeLayout mRltAbout;
    @Bind(R.id.btn_exit)
    Button mBtnExit;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.switch_button)
    SwitchButton mSwitchButton;//开关按钮

    private MyDialog mDialog;
    private CheckUpdatePresenter mPresenter;
    /**
     * Read from "userID" and returned by getExitUserId.
     */
    private String mUserId;
    /**
     * Current versionCode as text, returned by getVersion for the update check.
     */
    private String mVersion;
    /**
     * URL of the first version entry in the last update reply. It is kept so that
     * onRequestPermissionsResult can use it after the user grants storage access.
     */
    private String mAndroidUrl;
    private LoginPresenter mLoginPresenter;
    /**
     * Read from "userPhone". It serves as the login phone and is passed to LoginActivity on
     * logout. Its length picks the login-password path.
     */
    private String mAccounts;
    /**
     * Saved "isDisturb" flag. It is used only to set the switch's starting state.
     */
    private boolean mIsMute;
    private AudioManager mAudioManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.my_home_system_settings));

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开关按钮
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means do-not-disturb is on: the stream volumes are saved and set to 0,
                // and "isDisturb" is stored as true. Unchecked restores the saved volumes and
                // stores false.
                if (isChecked) {
                    setStreamVolumeOPEN();

                    SharedPreferencesHelper.setPrefBoolean(getApplicationContext(), "isDisturb", true);
                } else {
                    setStreamVolumeCLOSE();
                    SharedPreferencesHelper.setPrefBoolean(getApplicationContext(), "isDisturb", false);

                }
            }
        });


    }

    @Override
    protected void initData() {
        mPresenter = new CheckUpdatePresenter(this);
        mPresenter.attachView(this);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mIsMute = SharedPreferencesHelper.getPrefBoolean(getApplicationContext(), "isDisturb", false);

        mAccounts = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userPhone", "");
        String parentId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "parentId", "");
        // Only a parent id of exactly "0" shows the change-phone row. Any other value hides it,
        // including the empty default used when the key is missing.
        if (!parentId.equals("0")) {
            mRltChangePhone.setVisibility(View.GONE);
        } else {
            mRltChangePhone.setVisibility(View.VISIBLE);

        }
        // Brings the switch in line with the stored "isDisturb" flag, which is false when the key
        // was never written.
        if (mIsMute) {
            //开
            mSwitchButton.setChecked(true);
        } else {
            //关
            mSwitchButton.setChecked(false);

        }

        // getVersionCode gives 0 if the package lookup fails, so getVersion would then return "0".
        mVersion = String.valueOf(getVersionCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlt_change_phone, R.id.rlt_change_payment_password, R.id.rlt_change_login_password, R.id.rlt_feed_help, R.id.rlt_version, R.id.rlt_about, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_change_phone:
                //更换手机号
                if (AppUMS.isCompleteInfo(this) == AppUMS.SUCCESS_NEXT) {
                    // Each account action runs only when AppUMS.isCompleteInfo returns
                    // SUCCESS_NEXT. Otherwise the click does nothing here. SetPasswordActivity is
                    // opened with "havePayPwd" 2 for the phone change and 3 for the payment
                    // password.
                    Intent intent2 = new Intent(this, SetPasswordActivity.class);
                    intent2.putExtra("havePayPwd", 2);
                    startActivity(intent2);
                }
                break;
            case R.id.rlt_change_payment_password:
                //更改支付密码
                if (AppUMS.isCompleteInfo(this) == AppUMS.SUCCESS_NEXT) {
                    Intent intent1 = new Intent(this, SetPasswordActivity.class);
                    intent1.putExtra("havePayPwd", 3);
                    startActivity(intent1);
                }
                break;
            case R.id.rlt_change_login_password:
                //更改登录密码
                if (AppUMS.isCompleteInfo(this) == AppUMS.SUCCESS_NEXT) {
                    // An account longer than 11 characters first logs in with the initial
                    // password, and loginSuccess then chooses the next screen. An account of 11
                    // characters or fewer goes straight to ModifyPassWordActivity.
                    if (mAccounts.length() > 11) {
                        mLoginPresenter.login();

                    } else {
                        //设置登录密码
                        Intent intent = new Intent(this, ModifyPassWordActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rlt_feed_help:
                //意见反馈
                Intent intent3 = new Intent(this, HelpAndFeedbackActivity.class);
                startActivity(intent3);
                break;
            // The update check runs asynchronously. Its result comes back in checkUpdateSuccess,
            // and a failure comes back in onFailure.
            case R.id.rlt_version:
                //版本更新
                mPresenter.checkUpdate();

                break;
            case R.id.rlt_about:
                //关于
                Intent intent4 = new Intent(this, AboutYlrActivity.class);
                startActivity(intent4);
                break;
            case R.id.btn_exit:
                //退出登录
                exitApp();


                break;
        }
    }

    /**
     * Saves the alarm, system, ring and music volumes under "volume", "current_system",
     * "current_bell" and "current_music", then sets each stream to 0. Flags 0 means no volume
     * panel and no sound are shown. The keys must match the ones setStreamVolumeCLOSE reads.
     */
    private void setStreamVolumeOPEN() {
        // 关闭所有声音
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        SharedPreferencesHelper.setPrefInt(this, "volume", currentVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
        mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);


        int currentXitong = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        SharedPreferencesHelper.setPrefInt(this, "current_system", currentXitong);
        mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);


        int currentLingshen = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        SharedPreferencesHelper.setPrefInt(this, "current_bell", currentLingshen);
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);

        int currentMusic = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        SharedPreferencesHelper.setPrefInt(this, "current_music", currentMusic);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

    }

    /**
     * Puts back the four volumes that setStreamVolumeOPEN stored. Each read falls back to -1 when
     * its key has never been written.
     */
    private void setStreamVolumeCLOSE() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = SharedPreferencesHelper.getPrefInt(this, "volume", -1);
        mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);

        int volume_system = SharedPreferencesHelper.getPrefInt(this, "current_system", -1);
        mAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume_system, 0);

        int current_bell = SharedPreferencesHelper.getPrefInt(this, "current_bell", -1);
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, current_bell, 0);

        int current_music = SharedPreferencesHelper.getPrefInt(this, "current_music", -1);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current_music, 0);
    }

    /**
     * Builds and shows a confirm dialog. On OK it clears the stored login through AuthMessageUtil,
     * opens LoginActivity with the account under "account", finishes this screen and the
     * activities AppManager tracks, then closes the dialog. On Cancel it only closes the dialog.
     */
    private void exitApp() {
        //退出程序
        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.sure_you_want_to_exit_the_current_account));

        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                AuthMessageUtil.getInstance(getApplicationContext()).out();
                Intent intent = new Intent(SystemSetActivity.this, LoginActivity.class);
                intent.putExtra("account", mAccounts);
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishAllActivity();
                mDialog.dialog.dismiss();
            }
        });
        // This overload takes the cancel handler, so it does not replace the OK handler set above.
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });
        mDialog.dialog.show();
    }

    //获取当前应用的版本号
    public int getVersionCode() {
        // Stays 0 if the package cannot be found, and that 0 is what getVersionCode returns.
        int localVersion = 0;
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            //获取当前版本号
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Shows the update dialog only when the first result is a grant. An empty result
                // array, as from a cancelled request, is treated as a refusal and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateUtil.showUpdateDialog(this, mAndroidUrl);
                } else {
                    ToastUtils.showShort(this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getVersion() {
        return mVersion;
    }

    @Override
    public String getExitUserId() {
        return mUserId;
    }

    @Override
    public void exitLoginSuccess(ResultBean result) {
        // Dismisses the HUD and reports only a non-zero code. A success shows nothing further.
        SVProgressHUD.dismiss(this);
        if (result.getCode() != 0) {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateBean result) {
        if (result.getCode() == 0) {
            // Only the first versionInfo entry is used. A null or empty list counts as already up
            // to date and shows a toast.
            if (result.getData().getVersionInfo() != null && result.getData().getVersionInfo().size() > 0) {
                mAndroidUrl = result.getData().getVersionInfo().get(0).getUrl();
                //权限判断
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    UpdateUtil.showUpdateDialog(this, mAndroidUrl);
                }
            } else {
                ToastUtils.showShort(this, "当前是最新版本！");
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());

        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Shows the network notice only while the activity is not finishing. Unlike the other
        // callbacks, it dismisses no HUD.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public String getPhone() {
        return mAccounts;
    }

    @Override
    public String getPassword() {
        // The login sent before a password change uses the MD5 of the app's initial-password
        // string, not anything the user typed.
        return Md5Utils.md5(getString(R.string.initial_login_password));
    }

    @Override
    public String getToken() {
        // Third-party login fields are null because the only login started here is the
        // phone-and-password login() call.
        return null;
    }

    @Override
    public String getOpenId() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getGlobalRoaming() {
        return null;
    }

    /**
     * The third-party, register and forgot-password replies are not expected from this screen, so
     * these callbacks do nothing.
     */
    @Override
    public void qQLoginSuccess(QQLoginBean result) {

    }

    @Override
    public void weChatLoginSuccess(WeChatLoginBean result) {

    }

    @Override
    public void facebookLoginSuccess(FacebookLoginBean result) {

    }

    @Override
    public void twitterLoginSuccess(TwitterLoginBean result) {

    }

    @Override
    public void loginSuccess(LoginBean result) {
        // A code of 0, meaning the initial password was accepted, opens PasswordModifyActivity.
        // Any other code opens ModifyPassWordActivity.
        if (result.getCode() == 0) {
            //判断是否设置了密码
            Intent intent = new Intent(this, PasswordModifyActivity.class);
            startActivity(intent);

        } else {
            //设置密码
            Intent intent = new Intent(this, ModifyPassWordActivity.class);
            startActivity(intent);

        }


    }

    @Override
    public void registerSuccess(RegisterBean result) {

    }

    @Override
    public void forgetPasswordSuccess(ResultBean result) {

    }
}
