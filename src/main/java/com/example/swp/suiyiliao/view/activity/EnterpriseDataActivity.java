/*
 * Edits a company profile: name, English name, description and a grid of field labels. initData
 * fills the form from the user-info request, turning the comma-separated tags into labels. The
 * add-label entry is always kept as the last item of mLabels. Tapping that entry opens
 * EnterLabelActivity with the current labels, and the list it returns replaces them. Saving
 * requires a company name, joins the labels back into a comma list and sends the profile. On
 * success it stores the name and returns RESULT_OK.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.LabelShowAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.UserInfoModelImpl;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业资料：企业名称、英文名称、简介和专业领域标签，保存后返回
 */
public class EnterpriseDataActivity extends BaseAppCompatActivity {
    /**
     * Request code for EnterLabelActivity, matched again in onActivityResult.
     */
    private static final int LABEL = 1;
    //标签列表最后的添加按钮
    private static final String ADD_LABEL = "888888";

    private EditText mEtCompName, mEtCompNameEn, mEtDescrip;
    /**
     * Chosen labels followed by exactly one add entry at the end. showLabels, the grid click and
     * save all rely on the last item being that entry.
     */
    private List<CommonBean.DataBean.DictsListBean> mLabels;
    private LabelShowAdapter mAdapter;
    private UserInfoModelImpl mModel = new UserInfoModelImpl();
    /**
     * mFace starts from preferences, is replaced by the server's face (or an empty string when
     * that is null) and is sent back unchanged on save.
     */
    private String mUserId, mUserType, mFace;

    public static void startActivityForResult(Activity activity, String from, int requestCode) {
        Intent intent = new Intent(activity, EnterpriseDataActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_enterprise_data);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.app_save);
        mEtCompName = (EditText) findViewById(R.id.et_comp_name);
        mEtCompNameEn = (EditText) findViewById(R.id.et_comp_name_en);
        mEtDescrip = (EditText) findViewById(R.id.et_descrip);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userType", "");
        mFace = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userface", "");
        // Starts with only the add entry, so the grid shows the button before user info arrives.
        mLabels = labels(ADD_LABEL);
        mAdapter = new LabelShowAdapter(this, mLabels, R.layout.item_label_show);
        ((GridView) findViewById(R.id.gv_label)).setAdapter(mAdapter);
        mModel.userInfo(mUserId, new IUserInfoModel.OnUserInfo() {
            @Override
            public void onUserInfoSuccess(UserDataBean result) {
                if (result.getCode() == 0) {
                    UserDataBean.DataBean.UserInfoBean info = result.getData().getUserInfo();
                    mEtCompName.setText(info.getCompName());
                    mEtCompNameEn.setText(info.getCompNameEn());
                    mEtDescrip.setText(info.getDescrip());
                    mFace = info.getFace() == null ? "" : info.getFace();
                    // Replaces everything except the add entry with the server's tags.
                    showLabels(labels(info.getTags()));
                } else {
                    ToastUtils.showShort(EnterpriseDataActivity.this, result.getText());
                }
            }

            @Override
            public void onUserInfoFailed(Exception e) {
                if (!isFinishing()) {
                    NetWorkLinstener.noWorkOrlangTime(EnterpriseDataActivity.this);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        ((GridView) findViewById(R.id.gv_label)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell, the add entry, reacts to taps. Labels are removed through
                // the delete callback instead.
                if (position == mLabels.size() - 1) {
                    Intent intent = new Intent(EnterpriseDataActivity.this, EnterLabelActivity.class);
                    // subList(0, position) leaves out the add entry. It is copied into an
                    // ArrayList because the view subList returns is not itself Serializable.
                    intent.putExtra("label_data", new ArrayList<>(mLabels.subList(0, position)));
                    startActivityForResult(intent, LABEL);
                }
            }
        });
        mAdapter.setOnItemListener(new LabelShowAdapter.LanguageDeleteClickListener() {
            @Override
            public void itemDeleteClick(int position) {
                // Removes the item at the tapped position and redraws the grid.
                mLabels.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LABEL && resultCode == RESULT_OK) {
            // The returned extra is cast without a check. showLabels keeps the current add entry
            // after whatever list comes back.
            showLabels((List<CommonBean.DataBean.DictsListBean>) data.getSerializableExtra("label_data"));
        }
    }

    /**
     * Labels of the given comma-separated names, read as the dictionary entries they are.
     */
    private List<CommonBean.DataBean.DictsListBean> labels(String names) {
        // Each name becomes a JSON object with only a name property. Gson then turns the array
        // into label beans, leaving their other fields at defaults.
        JsonArray array = new JsonArray();
        // Example: " a, ,b" gives entries named "a" and "b", since blank pieces are skipped after
        // trimming. A null or empty input gives an empty list.
        for (String name : TextUtils.isEmpty(names) ? new String[0] : names.split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                JsonObject label = new JsonObject();
                label.addProperty("name", name.trim());
                array.add(label);
            }
        }
        return new Gson().fromJson(array, new TypeToken<List<CommonBean.DataBean.DictsListBean>>() {
        }.getType());
    }

    /**
     * Shows the chosen labels, followed by the add button.
     */
    private void showLabels(List<CommonBean.DataBean.DictsListBean> chosen) {
        // Precondition: mLabels is non-empty with the add entry last. That entry is saved before
        // clear and appended after the new labels.
        CommonBean.DataBean.DictsListBean add = mLabels.get(mLabels.size() - 1);
        mLabels.clear();
        mLabels.addAll(chosen);
        mLabels.add(add);
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        String compName = mEtCompName.getText().toString().trim();
        // A blank company name stops the save before any request is sent.
        if (TextUtils.isEmpty(compName)) {
            ToastUtils.showShort(this, getString(R.string.app_enter_company_name));
            return;
        }
        StringBuilder label = new StringBuilder();
        // Stops before the last item so the add entry is never sent. Example: [a, b, add] gives
        // "a,b". With only the add entry the string is empty.
        for (int i = 0; i < mLabels.size() - 1; i++) {
            label.append(i == 0 ? "" : ",").append(mLabels.get(i).getName());
        }
        // Arguments are positional. Besides the user id and type, only the description, face,
        // labels, company name and English name are filled; the rest are null.
        mModel.modifyUserInfo(mUserId, mUserType, mEtDescrip.getText().toString().trim(), null, null, null, null,
                null, null, mFace, label, null, null, null, null, null, null, compName, null,
                mEtCompNameEn.getText().toString().trim(), new IUserInfoModel.OnModifyUserInfo() {
                    @Override
                    public void onModifyUserInfoSuccess(ResultBean result) {
                        ToastUtils.showShort(EnterpriseDataActivity.this, result.getText());
                        if (result.getCode() == 0) {
                            // On success the name is also stored locally under compName before the
                            // caller gets RESULT_OK.
                            SharedPreferencesHelper.setPrefString(getApplicationContext(), "compName", compName);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onModifyUserInfoFailed(Exception e) {
                        if (!isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(EnterpriseDataActivity.this);
                        }
                    }
                });
    }
}
