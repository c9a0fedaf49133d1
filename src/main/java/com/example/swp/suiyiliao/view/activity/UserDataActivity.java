/*
 * Loads the signed-in user's profile into an editable form and saves it back through
 * UserInfoModelImpl. initData reads the user id, builds the presenter and requests the profile;
 * show then fills the form and the mFace and mUrl fields that save later sends. A face pick stores
 * the file in mFaceFile, which getImageFaceFile returns, before the presenter is asked to upload
 * it. A certificate pick is uploaded straight through the model and replaces mUrl. Save needs a
 * nickname, and for role "2" at least one certificate; on success it writes nickname, face and url
 * to preferences and finishes with RESULT_OK.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.UserInfoModelImpl;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.presenter.DataEditingPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料: shows and saves the profile. Opened with "mJump" it completes the data a translator
 * needs (certificates) before a role switch; with "mFrom" it edits the signed-in role's data.
 */
public class UserDataActivity extends BaseAppCompatActivity implements IDataEditingView {

    /**
     * Request codes that let onActivityResult tell a face pick from a certificate pick, so the two
     * must differ.
     */
    private static final int PICK_FACE = 1;
    private static final int PICK_CERTIFICATE = 2;

    private ImageView mCivHeader;
    private EditText mEtNickname;
    private RadioGroup mRgSex;
    private EditText mEtCountry;
    private EditText mEtEmail;
    private EditText mEtLang;
    private EditText mEtAddr;
    private EditText mEtDescrip;
    private TextView mTvCertificate;

    /**
     * Used directly for loading, saving and certificate upload; only the face upload goes through
     * mPresenter.
     */
    private UserInfoModelImpl mModel = new UserInfoModelImpl();
    private DataEditingPresenter mPresenter;
    /**
     * Read in initData from the "userID" preference, which gives an empty string when none is
     * stored.
     */
    private String mUserId;
    /**
     * Role code from AppUMS.isUserRole, set in initViews. The value "2" shows the certificate row
     * and turns on the certificate check in save.
     */
    private String mService;
    /**
     * Starts as "" rather than null, so save sends "" when the profile had no face. show and
     * uploadFaceImageSuccess replace it.
     */
    private String mFace = "";
    /**
     * Comma-separated certificate addresses. showCertificates counts them by splitting on commas,
     * and save sends the whole string.
     */
    private String mUrl = "";
    /**
     * Holds one path after a face pick. It stays an empty list until then and is returned by
     * getImageFaceFile.
     */
    private List<String> mFaceFile = new ArrayList<>();

    /**
     * The caller gets RESULT_OK only after a successful save. Leaving any other way sets no result
     * here, which Android reports as RESULT_CANCELED.
     */
    public static void startActivityForResult(Activity activity, String completeData, int requestCode) {
        Intent intent = new Intent(activity, UserDataActivity.class);
        intent.putExtra("completeData", completeData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mCivHeader = (ImageView) findViewById(R.id.civ_header);
        mEtNickname = (EditText) findViewById(R.id.et_nickname);
        mRgSex = (RadioGroup) findViewById(R.id.rg_sex);
        mEtCountry = (EditText) findViewById(R.id.et_country);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mEtLang = (EditText) findViewById(R.id.et_lang);
        mEtAddr = (EditText) findViewById(R.id.et_addr);
        mEtDescrip = (EditText) findViewById(R.id.et_descrip);
        mTvCertificate = (TextView) findViewById(R.id.tv_certificate);
        // The "completeData" extra is passed to AppUMS.isUserRole to decide the role shown here.
        // mService must be non-null, since it is compared with equals here and in save.
        mService = AppUMS.isUserRole(this, getIntent().getStringExtra("completeData"));
        // Only translators keep certificates.
        mTvCertificate.setVisibility(mService.equals("2") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.user_data));
        // tv_right in the shared title bar becomes the Save action and is made visible.
        TextView save = (TextView) findViewById(R.id.tv_right);
        save.setText(getString(R.string.app_save));
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The user id must be read before the profile request and before any upload, because all
        // of them send it.
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mPresenter = new DataEditingPresenter(this);
        // The presenter is both built with and attached to this activity. uploadFaceImageSuccess
        // and onFailure below are the IDataEditingView side it works with.
        mPresenter.attachView(this);
        mModel.userInfo(mUserId, new IUserInfoModel.OnUserInfo() {
            @Override
            public void onUserInfoSuccess(UserDataBean result) {
                // A non-zero code shows the server text and leaves the form empty. mUrl then stays
                // "", so a translator cannot save until certificates are uploaded.
                if (result.getCode() == 0) {
                    show(result.getData().getUserInfo());
                } else {
                    ToastUtils.showShort(UserDataActivity.this, result.getText());
                }
            }

            @Override
            public void onUserInfoFailed(Exception e) {
                // A network failure takes the shared onFailure path: hide the progress HUD and
                // show the network notice.
                onFailure(e.toString());
            }
        });
    }

    @Override
    protected void initListeners() {
        mCivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection with the camera offered. The result comes back to
                // onActivityResult under PICK_FACE.
                PhotoPickerIntent intent = new PhotoPickerIntent(UserDataActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, PICK_FACE);
            }
        });
        mTvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(UserDataActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                // Multiple selection, up to BaseConstants.CERTIFICATE_MAX pictures.
                intent.setMaxTotal(BaseConstants.CERTIFICATE_MAX);
                startActivityForResult(intent, PICK_CERTIFICATE);
            }
        });
    }

    private void show(UserDataBean.DataBean.UserInfoBean info) {
        // A null face or url becomes "", so the later isEmpty checks and the values sent on save
        // see an empty string, not null.
        mFace = info.getFace() == null ? "" : info.getFace();
        mUrl = info.getUrl() == null ? "" : info.getUrl();
        UserPhotoUtil.isUserTypePhoto(this, mCivHeader, mFace);
        mEtNickname.setText(info.getNickName());
        // Sex "2" checks the woman button. Anything else, null included, shows man, so a stored
        // "0" is written back as "1" on save.
        mRgSex.check("2".equals(info.getSex()) ? R.id.rb_woman : R.id.rb_man);
        mEtCountry.setText(info.getCountry());
        mEtEmail.setText(info.getEmail());
        mEtLang.setText(info.getLang());
        mEtAddr.setText(info.getAddr());
        mEtDescrip.setText(info.getDescrip());
        showCertificates();
    }

    private void showCertificates() {
        if (!TextUtils.isEmpty(mUrl)) {
            // Shows how many comma-separated addresses there are: "a.jpg,b.jpg" gives 2. An empty
            // mUrl leaves the existing text unchanged.
            mTvCertificate.setText(getString(R.string.data_certificate_count, mUrl.split(",").length));
        }
    }

    private static String text(EditText editText) {
        // Trimmed, so a nickname made only of spaces counts as empty in save.
        return editText.getText().toString().trim();
    }

    private void save() {
        // A translator cannot save without at least one uploaded certificate. This check runs
        // before the nickname check.
        if (mService.equals("2") && TextUtils.isEmpty(mUrl)) {
            ToastUtils.showShort(this, getString(R.string.data_need_certificate));
            return;
        }
        final String nickname = text(mEtNickname);
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort(this, getString(R.string.please_input_nickname));
            return;
        }
        // Woman maps to "2" and anything else to "1", the inverse of the mapping in show.
        String sex = mRgSex.getCheckedRadioButtonId() == R.id.rb_woman ? "2" : "1";
        // The role sent is the one stored in preferences, not mService.
        String userType = SharedPreferencesHelper.getPrefString(this, "userType", "");
        SVProgressHUD.showWithStatus(this, "保存中...");
        // Long positional argument list. mFace and mUrl carry their current values, including any
        // uploaded on this visit. The null and the trailing empty strings fill fields this screen
        // has no inputs for.
        mModel.modifyUserInfo(mUserId, userType, text(mEtDescrip), nickname, sex, text(mEtCountry), text(mEtEmail),
                text(mEtLang), text(mEtAddr), mFace, null, mUrl, "", "", "", "", "", "", "", "",
                new IUserInfoModel.OnModifyUserInfo() {
                    @Override
                    public void onModifyUserInfoSuccess(ResultBean result) {
                        // The HUD is dismissed and the server text shown for every response. Only
                        // code 0 updates preferences, sets RESULT_OK and closes the screen.
                        SVProgressHUD.dismiss(UserDataActivity.this);
                        ToastUtils.showShort(UserDataActivity.this, result.getText());
                        if (result.getCode() == 0) {
                            // nickname is the trimmed value captured before the request, so edits
                            // made while it runs are not saved.
                            SharedPreferencesHelper.setPrefString(UserDataActivity.this, "nickName", nickname);
                            SharedPreferencesHelper.setPrefString(UserDataActivity.this, "userface", mFace);
                            SharedPreferencesHelper.setPrefString(UserDataActivity.this, "url", mUrl);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onModifyUserInfoFailed(Exception e) {
                        onFailure(e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // "select_result" is the key under which the photo picker returns the chosen paths. An
        // empty pick is ignored below.
        ArrayList<String> pictures = data.getStringArrayListExtra("select_result");
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        // The upload HUD is shown for every non-empty pick. It is dismissed in the matching
        // success callback or in onFailure.
        SVProgressHUD.showWithStatus(this, "上传中...");
        if (requestCode == PICK_FACE) {
            // Only the first picture is kept, even if more came back.
            mFaceFile = pictures.subList(0, 1);
            mPresenter.uploadFaceImage();
        } else if (requestCode == PICK_CERTIFICATE) {
            mModel.updateCertificate(mUserId, pictures, new IUserInfoModel.OnUpdateCertificate() {
                @Override
                public void onUpdateCertificateSuccess(CertificateBean result) {
                    SVProgressHUD.dismiss(UserDataActivity.this);
                    if (result.getCode() == 0) {
                        // The returned url replaces mUrl entirely, so the certificates saved are
                        // those from the latest upload.
                        mUrl = result.getData().getUrl();
                        showCertificates();
                    } else {
                        ToastUtils.showShort(UserDataActivity.this, result.getText());
                    }
                }

                @Override
                public void onUpdateCertificateFailed(Exception e) {
                    onFailure(e.toString());
                }
            });
        }
    }

    /**
     * The same id used for the profile request, read in initData.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public List<String> getImageFaceFile() {
        return mFaceFile;
    }

    @Override
    public void uploadFaceImageSuccess(UserFaceBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            // The new address is only kept in mFace. It reaches the server and preferences only
            // when save succeeds.
            mFace = result.getData().getUrl();
            UserPhotoUtil.isUserTypePhoto(this, mCivHeader, mFace);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    /**
     * Audio upload, H5 sharing and the P type are not used on this screen: these methods do
     * nothing or return "".
     */
    @Override
    public void uploadAudioSuccess(UserFaceBean audio) {
    }

    @Override
    public String getAudio() {
        return "";
    }

    @Override
    public String getPType() {
        return "";
    }

    @Override
    public void downloadH5Success(H5ShareBean h5ShareBean) {
    }

    /**
     * Shared failure path for the model callbacks and the presenter. The message itself is not
     * shown, only the generic network notice.
     */
    @Override
    public void onFailure(String message) {
        SVProgressHUD.dismiss(this);
        NetWorkLinstener.noWorkOrlangTime(this);
    }
}
