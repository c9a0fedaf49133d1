/*
 * Shows one contact's name, phone number and member badge, taken from a QueryPhoneSystemUserBean
 * passed in the Intent under "contacts". The user can toggle a check mark, and the commit button
 * returns its state to the caller. The result carries RESULT_OK with a boolean extra "is_checked".
 * The view fields are filled by the generated binder when onCreate calls ButterKnife.bind. The
 * base class's init hooks then set the title and the contact data.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.QueryPhoneSystemUserBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;

public class ContactsDetailActivity extends BaseAppCompatActivity {
    @SuppressWarnings("unused")
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @SuppressWarnings("unused")
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @SuppressWarnings("unused")
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_member)
    TextView mTvMember;
    @SuppressWarnings("unused")
    @Bind(R.id.view)
    View mView;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_name)
    TextView mTvName;
    @SuppressWarnings("unused")
    @Bind(R.id.iv_member)
    ImageView mIvMember;
    @SuppressWarnings("unused")
    @Bind(R.id.iv_checked)
    ImageView mIvChecked;
    @SuppressWarnings("unused")
    @Bind(R.id.rlt_checked)
    RelativeLayout mRltChecked;
    @SuppressWarnings("unused")
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Holds the check state, starting as false. It must stay in step with the visibility of
     * mIvChecked: visible means true. initData hides the icon so that both start out unchecked.
     */
    private boolean mIsChecked = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_mail_info);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put a serializable QueryPhoneSystemUserBean under "contacts". If it is
        // missing, user is null and the next line throws.
        QueryPhoneSystemUserBean user = (QueryPhoneSystemUserBean)intent.getSerializableExtra("contacts");
        mTvName.setText(user.getName());
        mTvPhone.setText(user.getPhone());
        // A code of exactly "1" shows the member badge, and any other value hides it. The code
        // must not be null, because equals is called on it.
        if (user.getCode().equals("1")) {
            mIvMember.setVisibility(View.VISIBLE);
        } else {
            mIvMember.setVisibility(View.GONE);
        }
        // Hides the check icon so that it matches the initial mIsChecked value of false.
        mIvChecked.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rlt_checked, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlt_checked:
                // The branch reads the old state before flipping it. For example, false shows the
                // icon and then the flag becomes true. A second tap hides the icon and sets the
                // flag back to false.
                if (mIsChecked) {
                    mIvChecked.setVisibility(View.GONE);
                } else {
                    mIvChecked.setVisibility(View.VISIBLE);
                }
                mIsChecked = !mIsChecked;
                break;
            // Returns the current check state to the launching activity and closes this screen.
            // Back, by contrast, finishes without setting a result.
            case R.id.btn_commit:
                Intent intent = new Intent();
                intent.putExtra("is_checked", mIsChecked);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
