package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllContactAdapter;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.customview.SideBar;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.PinYinComparator;
import com.example.swp.suiyiliao.utils.PinYinKit;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录
 */
public class AllContactActivity extends BaseAppCompatActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;//返回按钮
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;//完成
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;//标题
    @Bind(R.id.et_search)
    EditText mEtSearch;//搜索框
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;//删除按钮
    @Bind(R.id.lv_contact)
    ListView mLvContact;
    @Bind(R.id.tv_letter)
    TextView mTvLetter;
    @Bind(R.id.side_bar)
    SideBar mSideBar;

    private String mPhone;
    private PinYinComparator mComparator;
    private List<QueryPhoneSystemUserBean> mData;//总数据
    private List<QueryPhoneSystemUserBean> mSearchData;//搜索数据
    private List<QueryPhoneSystemUserBean> mTransferData;//中转数据
    private List<QueryPhoneSystemUserBean> mSelectedData;//选中的数据
    private AllContactAdapter mAdapter;

    private int mCurrentPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_contact;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Runs only after the @Bind fields are set; they stay null until ButterKnife.bind in
        // onCreate.
        mTvTitle.setText(R.string.app_all_contacts);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.finish);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mData is the list the adapter holds, so it is cleared and refilled in place
                // instead of replaced. mTransferData and the adapter exist only once the server
                // reply is handled, so searching before that does nothing.
                if (mAdapter == null) {
                    return;
                }
                mData.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    mData.addAll(mTransferData);
                } else {
                    mSearchData.clear();
                    //开始模糊查询数据
                    for (QueryPhoneSystemUserBean bean : mTransferData) {
                        // Case-sensitive substring match on either name or phone; e.g. "138"
                        // matches every number that contains it.
                        if (bean.getName().contains(s.toString()) || bean.getPhone().contains(s.toString())) {
                            mSearchData.add(bean);
                        }
                    }
                    mData.addAll(mSearchData);
                }
                // Re-sorting keeps entries grouped by sort letter, which getPositionForSection
                // relies on.
                Collections.sort(mData, mComparator);
                mAdapter.notifyDataSetChanged();
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter == null) {
                    return;
                }
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list does not move.
                if (position != -1) {
                    mLvContact.setSelection(position);
                }
            }
        });

        mLvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This index refers to mData as currently filtered; onActivityResult reads mData
                // with it, so the list must not change before the detail screen returns.
                mCurrentPosition = position;
                Intent intent = new Intent(AllContactActivity.this, ContactsDetailActivity.class);
                intent.putExtra("contacts", mData.get(position));
                // Request code 1 is the case matched in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void initData() {
        // The lists must exist before readContacts, which adds to mData.
        mData = new ArrayList<>();
        mSearchData = new ArrayList<>();
        mTransferData = new ArrayList<>();
        mSelectedData = new ArrayList<>();
        mComparator = new PinYinComparator();
        //读取联系人
        readContacts();

        //将导航栏出现的文本相关的修改到SideBar 中
        mSideBar.setmTextDialog(mTvLetter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //依赖注入库
        ButterKnife.bind(this);
    }

    /**
     * 获取联系人
     **/
    private void readContacts() {
        // onResponse, onError or a failed read dismisses this HUD.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        Cursor cursor = null;
        try {
            //查询所有的联系人联系方式
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    //获取联系人的姓名
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    L.e("displayName=" + displayName);
                    //获取联系人联系方式
                    String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    L.e("phone=" + phone);
                    //赋值给联系人结合
                    QueryPhoneSystemUserBean bean = new QueryPhoneSystemUserBean();
                    // A contact without a name is listed under its number.
                    bean.setName(TextUtils.isEmpty(displayName) ? phone : displayName);
                    bean.setPhone(phone);
                    mData.add(bean);
                }
                // 重新整理数据，进行分组，排序等一系列操作
                arrangeData();

            }
        } catch (Exception e) {
            e.printStackTrace();
            SVProgressHUD.dismiss(this);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 重新整理数据，进行分组，排序等一系列操作
     */
    private void arrangeData() {
        String[] nameStr = new String[mData.size()];//所有联系人姓名
        for (int i = 0; i < nameStr.length; i++) {
            nameStr[i] = new String(mData.get(i).getName());
        }
        try {
            // 汉字转换成拼音
            for (int i = 0; i < nameStr.length; i++) {
                String pinyin = PinYinKit.getPingYin(nameStr[i]);
                // Only the first pinyin character is kept, upper-cased; e.g. pinyin starting with
                // "z" gives "Z".
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    mData.get(i).setSortLetter(sortString.toUpperCase());
                } else {
                    // Anything that is not A-Z, such as a digit or symbol, is grouped under "#".
                    mData.get(i).setSortLetter("#");
                }
            }
            Collections.sort(mData, mComparator);// 根据a-z进行排序
            StringBuilder builder = new StringBuilder();
            // Joins the numbers in sorted order, e.g. "138", "139" becomes "138,139". mPhone holds
            // each piece, then the whole list.
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mPhone = mData.get(i).getPhone();
                } else {
                    mPhone = "," + mData.get(i).getPhone();
                }
                builder.append(mPhone);
            }
            mPhone = builder.toString();
            //查询是否为系统用户
            systemUser();
        } catch (BadHanyuPinyinOutputFormatCombination e1) {
            e1.printStackTrace();
        }
    }


    private void systemUser() {
        OkHttpUtils
                .post()
                .url(Constant.QUERY_PHONE_SYSTEM_USER)
                .addParams("phoneNumList", mPhone)
                .build()
                .execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        SVProgressHUD.dismiss(AllContactActivity.this);
                        // Avoids showing the network notice on a closing activity.
                        if (!AllContactActivity.this.isFinishing()) {
                            NetWorkLinstener.noWorkOrlangTime(AllContactActivity.this);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SVProgressHUD.dismiss(AllContactActivity.this);
                        L.e("是否为系统用户=" + response.toString());
                        try {
                            JSONObject myObject = new JSONObject(response);
                            // "data" must be an object even when code is not 0; otherwise the
                            // JSONException skips the toast below.
                            JSONObject data = myObject.getJSONObject("data");//返回的成功数据
                            String text = myObject.getString("text");//返回提示
                            int code = myObject.getInt("code");//状态
                            // code 0 means success; PhoneNumInfo is then required.
                            if (code == 0) {//成功
                                JSONObject phoneInfo = data.getJSONObject("PhoneNumInfo");
                                JsonObjectHashMap(phoneInfo);
                            } else {//失败了
                                ToastUtils.showShort(AllContactActivity.this, text);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    private void JsonObjectHashMap(JSONObject jsonobject) {
        Iterator<String> it = jsonobject.keys();
        while (it.hasNext()) {
            try {
                String key = it.next();
                // Nested objects and arrays are walked recursively; only leaf keys are matched
                // against phones.
                if (jsonobject.get(key) instanceof JSONObject) {
                    JsonObjectHashMap((JSONObject) jsonobject.get(key));
                    continue;
                }
                if (jsonobject.get(key) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) jsonobject.get(key));
                    continue;
                }
                for (int i = 0; i < mData.size(); i++) {
                    // Every entry gets "1" for each leaf key, so an empty PhoneNumInfo leaves all
                    // entries unset.
                    mData.get(i).setIsChecked("1");
                    // The key must equal the stored phone string exactly, spaces and dashes
                    // included.
                    if (key.equals(mData.get(i).getPhone())) {
                        mData.get(i).setCode(String.valueOf(jsonobject.get(key)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs at the end of every call, nested ones included. mTransferData is the full list the
        // search restores from, so it is refilled rather than appended to.
        mTransferData.clear();
        mTransferData.addAll(mData);
        mAdapter = new AllContactAdapter(this, mData, R.layout.item_contact);
        mLvContact.setAdapter(mAdapter);
    }

    public void JsonArray2HashMap(JSONArray jsonarray) {
        for (int i = 0; i < jsonarray.length(); i++) {
            try {
                // Plain values inside arrays carry no phone key and are ignored.
                if (jsonarray.get(i) instanceof JSONObject) {
                    JsonObjectHashMap((JSONObject) jsonarray.get(i));
                } else if (jsonarray.get(i) instanceof JSONArray) {
                    JsonArray2HashMap((JSONArray) jsonarray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回上一页
                finish();
                break;
            case R.id.tv_right:
                //跳转到选择收件人界面

                if (mSelectedData == null || mSelectedData.size() < 1) {
                    ToastUtils.showShort(this, getString(R.string.app_no_select_mail));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("select_mail", (Serializable) mSelectedData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK; a missing "is_checked" counts as not selected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    boolean isChecked = data.getBooleanExtra("is_checked", false);
                    if (isChecked && !mSelectedData.contains(mData.get(mCurrentPosition))) {
                        mSelectedData.add(mData.get(mCurrentPosition));
                        mData.get(mCurrentPosition).setIsChecked("2");//2表示选中
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
