/*
 * Shows the current company's member list in a pull-to-refresh scroll view and lets the user
 * rename or delete a member through a two-item swipe menu on each row. initData reads the user id,
 * user type and company name from shared preferences, and the presenter pulls those values back
 * through the IMemberView getters. The presenter then reports results through the *Success and
 * onFailure callbacks, which update mData and refresh the adapter. mPos, mOtherId and
 * mCompanyMemberName are shared state: the menu and dialog handlers set them before calling the
 * presenter, and the callbacks read them back. Paging rests on mIndex, which is reset to 0 on
 * pull-down and on resume and incremented on pull-up.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CompanyMemberAdapter;
import com.example.swp.suiyiliao.bean.QueryCompanyMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenu;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuCreator;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuItem;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuListView;
import com.example.swp.suiyiliao.iviews.IMemberView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.MemberPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于企业/团队信息管理-员工列表
 */

public class EnterpriseManagementMemberActivity extends BaseAppCompatActivity implements IMemberView {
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
    @Bind(R.id.tv_member)
    TextView mTvMember;
    @Bind(R.id.lv_member)
    SwipeMenuListView mLvMember;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.scroll_view)
    PullToRefreshScrollView mScrollView;

    //删除提示
    private MyDialog mDialog;
    /**
     * The one list instance, created in initData and handed to the adapter, is always changed in
     * place, so notifyDataSetChanged shows every change.
     */
    private List<QueryCompanyMemberBean.DataBean.MyCompUserBean> mData;
    private CompanyMemberAdapter mAdapter;
    // 本地保存的企业用户Id
    private String mUserId;
    // 本地保存的用户类型
    private String mUserType;
    // 本地保存的企业名称
    private String mCompanyName;
    //点击更改的企业成员Id和成员名字
    private String mOtherId;
    private String mCompanyMemberName;
    /**
     * mPos is the row last acted on through the swipe menu and is read later by the dialogs and
     * the success callbacks; mIndex is the page number sent through getIndex.
     */
    private int mPos, mIndex = 0;

    private MemberPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_management_member;
    }

    /**
     * The right-hand text acts as an add button and opens AddMemberActivity through onClick.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_company_member_manage);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.rulepersonne_add);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Pull-down resets mIndex to 0 so the success callback replaces the list, while pull-up
        // moves to the next page so its results are appended.
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mIndex = 0;
                // 下拉刷新操作
                refreshView.isRefreshing();
                mPresenter.queryCompanyMember();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 上拉加载操作
                mIndex++;
                refreshView.isRefreshing();
                mPresenter.queryCompanyMember();

            }
        });

        mLvMember.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The row position is kept for the dialogs and for the success callbacks. index
                // follows the item order set in creator: 0 is edit and 1 is delete.
                mPos = position;
                switch (index) {
                    case 0:
                        // Show dialog;
                        View layout = LayoutInflater.from(EnterpriseManagementMemberActivity.this).inflate(R.layout.dialog_edit, null);
                        final AlertDialog dialog = new AlertDialog.Builder(EnterpriseManagementMemberActivity.this).create();
                        dialog.setView(layout);
                        dialog.setCancelable(false);
                        dialog.show();

                        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
                        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
                        TextView tvCommit = (TextView) layout.findViewById(R.id.tv_commit);
                        final EditText etContent = (EditText) layout.findViewById(R.id.et_content);
                        tvTitle.setText(R.string.app_modify_member_info);
                        // Type "3" shows the stored name as is. Type "4" names are stored as
                        // company name, a separator and the member name, so only the part after
                        // the prefix is shown. For example, with compName "Acme" and nickName
                        // "Acme_Li", the length 7 exceeds 4, the prefix "Acme" matches, and
                        // substring(5) fills in "Li".
                        if (mUserType.equals("3")) {
                            etContent.setText(mData.get(mPos).getCompUserName());
                        } else if (mUserType.equals("4")) {
                            //CompUserName为空时取nickName
                            String nickName = TextUtils.isEmpty(mData.get(mPos).getCompUserName()) ? mData.get(mPos).getNickName() : mData.get(mPos).getCompUserName();
                            if (!TextUtils.isEmpty(nickName) && nickName.length() > mCompanyName.length()) {
                                String substring = nickName.substring(0, mCompanyName.length());
                                if (substring.equals(mCompanyName)) {
                                    etContent.setText(nickName.substring(mCompanyName.length() + 1));
                                }
                            }

                        }
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The member id and the new name are captured only on commit. For type "4"
                        // the company prefix is added back, so "Li" becomes "Acme_Li". Blank input
                        // shows a toast and leaves the dialog open.
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //得到点击的成员Id
                                mOtherId = String.valueOf(mData.get(mPos).getId());
                                //判断用户类型  然后设置公司成员名字
                                if (mUserType.equals("3")) {
                                    mCompanyMemberName = etContent.getText().toString().trim();
                                } else if (mUserType.equals("4")) {
                                    //企业名字和成员名字通过"_"拼接
                                    mCompanyMemberName = mCompanyName + "_" + etContent.getText().toString().trim();
                                }
                                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                    ToastUtils.showShort(EnterpriseManagementMemberActivity.this, getString(R.string.app_toast_enter_name));
                                } else {
                                    mPresenter.modifyCompanyMemberName();
                                    dialog.dismiss();
                                }
                            }
                        });
                        break;
                    case 1:
                        // 删除
                        mDialog = new MyDialog(EnterpriseManagementMemberActivity.this);
                        mDialog.setMessage(getString(R.string.app_yes_no_delete_member));
                        mDialog.setSure(getString(R.string.app_ok));
                        mDialog.setCancel(getString(R.string.cancel));
                        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                            @Override
                            public void cancel() {
                                mDialog.dialog.dismiss();
                            }
                        });
                        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                            @Override
                            public void ok() {
                                //得到点击的成员Id
                                mOtherId = String.valueOf(mData.get(mPos).getId());
                                mPresenter.deleteCompanyMember();
                                mDialog.dialog.dismiss();
                            }

                        });
                        mDialog.dialog.show();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds two items for every row: a grey edit item first and a red delete item with a trash
     * icon second. This order fixes the index values handled in onMenuItemClick. Both items are
     * 90dp wide, converted to pixels by dp2px.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,

                    0xCE)));
            // set item width
            openItem.setWidth(dp2px(90));
            // set item title
            openItem.setTitle(getString(R.string.edit));
            // set item title fontsize
            openItem.setTitleSize(18);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(openItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,

                    0x25)));
            // set item width
            deleteItem.setWidth(dp2px(90));
            // set a icon
            deleteItem.setIcon(R.mipmap.trash);
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * The presenter must exist before any refresh or resume query calls it. Preferences default to
     * "", so the later equals checks on mUserType never see null. Mode BOTH enables both pull-down
     * and pull-up. The menu creator is set before the adapter, which is built on the shared mData
     * list.
     */
    @Override
    protected void initData() {
        mPresenter = new MemberPresenter(this);
        mPresenter.attachView(this);

        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userType", "");
        mCompanyName = SharedPreferencesHelper.getPrefString(getApplicationContext(), "compName", "");
        mData = new ArrayList<>();
        mLvMember.setMenuCreator(creator);
        mAdapter = new CompanyMemberAdapter(this, mData);
        mLvMember.setAdapter(mAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, one second later, so the list reloads after returning
        // from AddMemberActivity. It reloads from page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                mScrollView.isRefreshing();
                mPresenter.queryCompanyMember();
            }
        }, 1000);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                // Company users of type "4" open the add screen with type "1", and every other
                // user type opens it with type "2".
                Intent intent = new Intent(this, AddMemberActivity.class);
                if (mUserType.equals("4")) {
                    intent.putExtra("type", "1");
                } else {
                    intent.putExtra("type", "2");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display and truncates the
     * result. For example, 90dp at density 2.0 gives 180px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getIndex() {
        // The page number goes out as a string, starting at 0; getCount sends the fixed page size
        // the same way.
        return String.valueOf(mIndex);
    }

    @Override
    public String getCount() {
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @Override
    public String getOtherId() {
        // mOtherId stays null until an edit commit or a delete confirmation sets it from the
        // chosen row.
        return mOtherId;
    }

    @Override
    public String getUserType() {
        return mUserType;
    }

    @Override
    public String getCompanyMemberName() {
        return mCompanyMemberName;
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getCompanyTranslateName() {
        return null;
    }


    @Override
    public void queryCompanyMemberSuccess(QueryCompanyMemberBean result) {
        // The refresh indicator is stopped first, whatever code the server returns. A nonzero code
        // leaves mData untouched and shows the server text.
        mScrollView.onRefreshComplete();
        if (result.getCode() == 0) {
            //刷新和加载  0的时候刷新重新加载，非0时上拉加载
            if (mIndex == 0) {
                // Page 0 replaces the list, and any later page is appended to it.
                mData.clear();
            }
            mData.addAll(result.getData().getMyCompUser());
            mAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.showShort(this, result.getText());
        }
        // The empty-state text follows the list size even after an error response, so a failed
        // first load still shows it.
        if (mData == null || mData.size() <= 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void addCompanyMemberSuccess(ResultBean result) {

    }

    @Override
    public void addCompanyTranslateSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Once the activity is finishing, its views are left alone.
        if (isFinishing()) return;
        mScrollView.onRefreshComplete();
        NetWorkLinstener.noWorkOrlangTime(EnterpriseManagementMemberActivity.this);
    }

    @Override
    public void deleteCompanyMemberSuccess(ResultBean result) {
        // The row at mPos is removed only when the code is 0. The server text is shown in either
        // case, as both success and failure feedback.
        if (result.getCode() == 0) {
            mData.remove(mPos);
            mAdapter.notifyDataSetChanged();
        }
        ToastUtils.showShort(this, result.getText());
        if (mData == null || mData.size() <= 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void modifyCompanyMemberNameSuccess(ResultBean result) {

        if (result.getCode() == 0) {
            // The new name is written into the local row, so the list shows it without a reload.
            mData.get(mPos).setCompUserName(mCompanyMemberName);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

}
