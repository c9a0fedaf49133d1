/*
 * Builds a list of people to add to the user's company and submits it through MemberPresenter. The
 * "type" intent extra sets the mode once in initData. With "2", members are collected by phone
 * number, either typed and checked against the server or picked in AllContactActivity, and shown
 * with AddMemberAdapter. Otherwise free-text names are collected and shown with
 * AddTranslateAdapter. Both modes share mData, which the swipe menu edits or deletes in place. On
 * btn_commit the rows are joined into one string, the presenter reads it back through the
 * IMemberView getters, and a reply with code 0 closes the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AddMemberAdapter;
import com.example.swp.suiyiliao.adapter.AddTranslateAdapter;
import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenu;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuCreator;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuItem;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuListView;
import com.example.swp.suiyiliao.iviews.IMemberView;
import com.example.swp.suiyiliao.presenter.MemberPresenter;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMemberActivity extends BaseAppCompatActivity implements IMemberView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.rlt_add)
    RelativeLayout mRltAdd;
    @Bind(R.id.lv_member)
    SwipeMenuListView mLvMember;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Backing rows for the list. Every change to it is followed by notifyDataSetChanged on the
     * adapter for the current mode.
     */
    private List<QueryPhoneSystemUserBean> mData;
    /**
     * Only one of these two adapters is created in initData, depending on mType; the other stays
     * null.
     */
    private AddMemberAdapter mAdapter;
    private AddTranslateAdapter mTranslateAdapter;
    /**
     * Both loaded from shared preferences in initData, defaulting to an empty string. mCompanyName
     * is the prefix of every joined name in name mode.
     */
    private String mUserId, mCompanyName;
    /**
     * Starts empty so getCompanyMemberName() is never null before btn_commit is pressed.
     */
    private String mCompanyMemberName = "";
    /**
     * Comma-joined name entries built on btn_commit in name mode, read by the presenter through
     * getCompanyTranslateName.
     */
    private String mCompanyTranslateName;
    /**
     * mPhone starts as the stored user phone and is replaced by the typed number in
     * addCompanyMember. getPhone returns whichever was written last.
     */
    private String mNickname, mPhone;
    /**
     * Attached to this activity in initData, so it can read the getters and call the success and
     * failure callbacks.
     */
    private MemberPresenter mPresenter;
    /**
     * Used both as the permission request code and as the activity request code;
     * onRequestPermissionsResult and onActivityResult both match it.
     */
    private static final int ALL_CONTACTS = 1;
    /**
     * Mode from the "type" intent extra. "2" means phone members; any other value means names.
     * Every branch that must choose an adapter or a submit path compares against it.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.choose_member);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Swipe menu handlers. index follows the order in which creator adds items: 0 is edit, 1 is
     * delete.
     */
    @Override
    protected void initListeners() {
        mLvMember.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        View layout = LayoutInflater.from(AddMemberActivity.this).inflate(R.layout.dialog_edit, null);
                        final AlertDialog dialog = new AlertDialog.Builder(AddMemberActivity.this).create();
                        dialog.setView(layout);
                        // Not cancelable, so the dialog closes only through its cancel or commit
                        // text.
                        dialog.setCancelable(false);
                        dialog.show();
                        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
                        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
                        final TextView tvCommit = (TextView) layout.findViewById(R.id.tv_commit);
                        final EditText etContent = (EditText) layout.findViewById(R.id.et_content);
                        tvTitle.setText(R.string.app_modify_member_info);
                        // Prefills the dialog with the row's current name, including the unknown
                        // placeholder given to rows from a server lookup.
                        etContent.setText(mData.get(position).getName());
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both branches store the same trimmed text. They differ only in
                                // which adapter is refreshed.
                                if (mType.equals("2")) {
                                    mData.get(position).setName(etContent.getText().toString().trim());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mData.get(position).setName(etContent.getText().toString().trim());
                                    mTranslateAdapter.notifyDataSetChanged();
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        // Removing shifts every later row up one position. The list is refreshed
                        // at once so the positions shown match mData.
                        mData.remove(position);
                        if (mType.equals("2")) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mTranslateAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must be attached before any click can reach mPresenter.addCompanyMember or
        // addCompanyTranslate.
        mPresenter = new MemberPresenter(AddMemberActivity.this);
        mPresenter.attachView(this);
        // mData is created before either adapter, because each adapter is constructed with it.
        mData = new ArrayList<>();
        mLvMember.setMenuCreator(creator);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mNickname = SharedPreferencesHelper.getPrefString(getApplicationContext(), "nickName", "");
        mCompanyName = SharedPreferencesHelper.getPrefString(getApplicationContext(), "compName", "");
        mPhone = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userPhone", "");
        // Read once here and checked again on every later click and result.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("2")) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(R.string.main_tab_contact);
            mEtPhone.setHint(R.string.app_member_account_phone);
            mEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setCompoundDrawables draws using the bounds already set on the drawable, so the
            // bounds are set to its minimum size first or the icon would not show.
            Drawable drawable = getResources().getDrawable(R.mipmap.mail_list);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRight.setCompoundDrawables(drawable, null, null, null);
            mAdapter = new AddMemberAdapter(this, mData);
            mLvMember.setAdapter(mAdapter);
        } else {
            mEtPhone.setHint(R.string.app_enter_nickname);
            mEtPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            mTranslateAdapter = new AddTranslateAdapter(this, mData);
            mLvMember.setAdapter(mTranslateAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the four clickable views bound with listeners.
     */
    @OnClick({R.id.tv_add, R.id.btn_commit, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // In tv_add, a type that is neither "2" nor "1" does nothing.
                if (mType.equals("2")) {
                    addCompanyMember();
                } else if (mType.equals("1")) {
                    addCompanyTranslate();
                }
                break;
            case R.id.btn_commit:
                if (mType.equals("2")) {
                    // Rows added from a server lookup carry the unknown placeholder as their name.
                    // Submitting stops until every one of them has been renamed through the swipe
                    // edit.
                    if (mData != null && mData.size() >= 1) {
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getName().equals(getString(R.string.unknown))) {
                                ToastUtils.showShort(this, getString(R.string.app_enter_member_nickname));
                                return;
                            }
                        }
                        // Joins rows as phone-name pairs separated by commas. For example, rows
                        // ("111","A") and ("222","B") give "111-A,222-B". The final string
                        // replaces mCompanyMemberName for getCompanyMemberName.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < mData.size(); i++) {
                            if (i == 0) {
                                mCompanyMemberName = mData.get(i).getPhone() + "-" + mData.get(i).getName();
                            } else {
                                mCompanyMemberName = "," + mData.get(i).getPhone() + "-" + mData.get(i).getName();
                            }
                            stringBuilder.append(mCompanyMemberName);
                        }
                        mCompanyMemberName = stringBuilder.toString();
                        // The HUD is dismissed in addCompanyMemberSuccess or onFailure.
                        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        mPresenter.addCompanyMember();
                    } else {
                        ToastUtils.showShort(this, getString(R.string.app_enter_selector_mail));
                    }
                } else {
                    if (mData != null && mData.size() >= 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < mData.size(); i++) {
                            if (i == 0) {
                                // Each name is prefixed with the company name and an underscore.
                                // With company "Co" and names "A", "B", the result is "Co_A,Co_B".
                                mCompanyTranslateName = mCompanyName + "_" + mData.get(i).getName();
                            } else {
                                mCompanyTranslateName = "," + mCompanyName + "_" + mData.get(i).getName();
                            }
                            stringBuilder.append(mCompanyTranslateName);
                        }
                        mCompanyTranslateName = stringBuilder.toString();
                        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        mPresenter.addCompanyTranslate();
                    } else {
                        ToastUtils.showShort(this, getString(R.string.app_enter_nickname));
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Without READ_CONTACTS the request is made first, and the contact picker is
                // started later from onRequestPermissionsResult with the same ALL_CONTACTS code.
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        android.Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, ALL_CONTACTS);
                } else {
                    Intent intent = new Intent(this, AllContactActivity.class);
                    startActivityForResult(intent, ALL_CONTACTS);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ALL_CONTACTS:
                // grantResults is empty when the request is interrupted, so its length is checked
                // before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(AddMemberActivity.this, AllContactActivity.class);
                    startActivityForResult(intent, ALL_CONTACTS);
                } else {
                    ToastUtils.showShort(this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                }
                break;
        }
    }

    /**
     * 列表侧滑菜单（编辑、删除）
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        // The order of addMenuItem calls sets the index seen in initListeners: the titled item is
        // 0 (edit) and the trash icon is 1 (delete).
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
            // 90 dp is converted to pixels so the item keeps the same physical width on any screen
            // density.
            openItem.setWidth(dp2px(90));
            openItem.setTitle(getString(R.string.edit));
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                    0x25)));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setIcon(R.mipmap.trash);
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * Scales by the display density and truncates. At density 2.0, 90 gives 180; at 1.5, 45 gives
     * 67.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without RESULT_OK leaves mData unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALL_CONTACTS:
                    // Contacts chosen in AllContactActivity, passed back as a serializable list
                    // under "select_mail".
                    List<QueryPhoneSystemUserBean> list = (List<QueryPhoneSystemUserBean>) data.getSerializableExtra("select_mail");
                    // Drops every picked contact whose phone already appears in mData. After
                    // remove, j-- makes the loop recheck index j, which now holds the next
                    // element. For example, with two picked duplicates at positions 0 and 1, both
                    // are removed instead of the second being skipped.
                    for (int i = 0; i < mData.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (mData.get(i).getPhone().equals(list.get(j).getPhone())) {
                                list.remove(j--);
                            }
                        }
                    }
                    // The remaining new contacts are appended after the existing rows.
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 新增公司译名
     */
    private void addCompanyTranslate() {
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.showShort(this, getString(R.string.app_enter_nickname));
        } else {
            // Name-mode rows carry only a name. No phone or code is set.
            QueryPhoneSystemUserBean bean = new QueryPhoneSystemUserBean();
            bean.setName(mEtPhone.getText().toString().trim());
            mData.add(bean);
            mTranslateAdapter.notifyDataSetChanged();
            // Clears the field so the next name can be typed.
            mEtPhone.setText("");
        }
    }

    /**
     * 添加公司成员
     */
    private void addCompanyMember() {
        // mPhone is overwritten here, so getPhone later returns the last number typed, not the
        // stored user phone.
        mPhone = mEtPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(mPhone)) {
            // A number already in the list is rejected before any request is made.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getPhone().equals(mPhone)) {
                    ToastUtils.showShort(this, getString(R.string.app_phone_add));
                    return;
                }
            }
            // The HUD is dismissed in both onError and onResponse.
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
            OkHttpUtils
                    .post()
                    .url(Constant.QUERY_PHONE_SYSTEM_USER)
                    .addParams("phoneNumList", mPhone)
                    .build()
                    .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            SVProgressHUD.dismiss(AddMemberActivity.this);
                            // Network feedback is shown only while the activity is not closing.
                            if (!isFinishing()) {
                                NetWorkLinstener.noWorkOrlangTime(AddMemberActivity.this);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            SVProgressHUD.dismiss(AddMemberActivity.this);
                            JSONObject jsonObject;
                            try {
                                // The response is expected to carry "code", "text" and "data". A
                                // missing key throws JSONException, which is only printed, and the
                                // list stays unchanged.
                                jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.getJSONObject("data");
                                String text = jsonObject.getString("text");
                                int code = jsonObject.getInt("code");
                                // Only code 0 goes on to read data.PhoneNumInfo. Any other code
                                // shows the server's text.
                                if (code == 0) {
                                    JSONObject phone = data.getJSONObject("PhoneNumInfo");
                                    JsonObjectHashMap(phone);
                                } else {
                                    ToastUtils.showShort(AddMemberActivity.this, text);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            ToastUtils.showShort(this, getString(R.string.please_input_phone));
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * This screen supplies no value for the IMemberView getters that return null.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getUserType() {
        return null;
    }

    @Override
    public String getCompanyMemberName() {
        // Holds the joined string only after btn_commit has built it in phone mode.
        return mCompanyMemberName;
    }

    @Override
    public String getCompanyName() {
        return mCompanyName;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getCompanyTranslateName() {
        return mCompanyTranslateName;
    }

    @Override
    public void queryCompanyMemberSuccess(QueryCompanyMemberBean result) {

    }

    @Override
    public void modifyCompanyMemberNameSuccess(ResultBean result) {

    }

    @Override
    public void deleteCompanyMemberSuccess(ResultBean result) {

    }

    @Override
    public void addCompanyMemberSuccess(ResultBean result) {
        // Dismisses the HUD shown on btn_commit. The screen closes only for code 0, and the
        // server's text is shown as a toast in both cases.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            finish();
        }
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void addCompanyTranslateSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            finish();
        }
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the HUD whatever the state. The log and network feedback are skipped if the
        // activity is already finishing.
        SVProgressHUD.dismiss(this);
        if (!isFinishing()) {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(AddMemberActivity.this);
        }
    }

    /**
     * Walks the PhoneNumInfo object depth-first, descending into nested objects and arrays. Each
     * leaf key becomes one row: the key is the phone, the leaf value as a string is the code, and
     * the name is the unknown placeholder. For example, {"111":1} adds a row with phone "111" and
     * code "1". Each key runs in its own try, so a failing key is skipped and the loop continues.
     * The input is cleared after each added row.
     */
    private void JsonObjectHashMap(JSONObject json) {
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            try {
                String key = keys.next();
                if (json.get(key) instanceof JSONObject) {
                    JsonObjectHashMap((JSONObject) json.get(key));
                } else if (json.get(key) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) json.get(key));
                } else {
                    QueryPhoneSystemUserBean bean = new QueryPhoneSystemUserBean();
                    bean.setName(getString(R.string.unknown));
                    bean.setPhone(key);
                    bean.setCode(json.get(key) + "");
                    mData.add(bean);
                    // The adapter is refreshed once per added row, not once at the end.
                    mAdapter.notifyDataSetChanged();
                    mEtPhone.setText("");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only object and array elements are followed. Plain values inside an array add no rows.
     */
    public void JsonArray2HashMap(JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            try {
                if (json.get(i) instanceof JSONObject) {
                    JsonObjectHashMap((JSONObject) json.get(i));
                } else if (json.get(i) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) json.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
