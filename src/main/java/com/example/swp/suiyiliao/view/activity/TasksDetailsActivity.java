/*
 * Shows the details of one task whose id arrives as an intent extra. initData creates and attaches
 * a MyTaskPresenter, reads the user id and user type from preferences, then calls getData, which
 * asks the presenter for the task and shows a blocking HUD. The presenter answers through the
 * IMyTaskView callbacks. queryTaskByIdSuccess with code 0 hands the task to setData, which fills
 * the text views and the picture grid, and onFailure clears the HUD. A new intent swaps in its id
 * and queries again, and the title-bar button opens ReportActivity for the same id.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TasksDetailsPictureAdapter;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyGridView;
import com.example.swp.suiyiliao.iviews.IMyTaskView;
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;

public class TasksDetailsActivity extends BaseAppCompatActivity implements IMyTaskView {
    /**
     * Intent extra key whose value is the task id string, read back by getMyTaskId.
     */
    public static final String EXTRA_TASK_DATA = "EXTRA_TASK_DATA";
    private MyTaskPresenter mPresenter;
    private String mUserId;
    /**
     * Most recent task given to setData.
     */
    private AllTaskBean.DataBean.TaskBean mTaskBean;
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
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.view_title)
    View mViewTitle;
    @Bind(R.id.iv_t_photo)
    ImageView mIvTPhoto;
    @Bind(R.id.tv_t_nickname)
    TextView mTvTNickname;
    @Bind(R.id.tv_t_money)
    TextView mTvTMoney;
    @Bind(R.id.tv_t_sign)
    TextView mTvTSign;
    @Bind(R.id.tv_t_language)
    TextView mTvTLanguage;
    @Bind(R.id.tv_t_limit)
    TextView mTvTLimit;
    @Bind(R.id.tv_t_title)
    TextView mTvTTitle;
    @Bind(R.id.tv_t_content)
    TextView mTvTContent;
    @Bind(R.id.tv_t_pubtime)
    TextView mTvTPubtime;
    @Bind(R.id.rlt_t_content)
    RelativeLayout mRltTContent;
    @Bind(R.id.ntg_t_gridview)
    MyGridView mGridView;
    @Bind(R.id.view)
    View mView;
    /**
     * Full-size image URLs split from pubUrl. The grid's click position indexes this list, so
     * thumbnail i opens full image i.
     */
    private ArrayList<String> mBigURL;
    /**
     * Thumbnail URLs split from pubUrl_slt and shown by the grid adapter. Both lists are cleared
     * before each successful setData.
     */
    private ArrayList<String> mSmallURL;
    private TasksDetailsPictureAdapter mAdapter;
    /**
     * User type read from preferences with "" as default; "2" or "4" switches the price shown in
     * setData.
     */
    private String mUserType;

    /**
     * Opens the task with this id, kept under EXTRA_TASK_DATA. No intent flags are set.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TASK_DATA, taskId);
        intent.setClass(context, TasksDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * setIntent must come before getData, because getMyTaskId reads getIntent(); without it a
     * re-query would fetch the previous task.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.details));
    }

    /**
     * The report button reads getMyTaskId when clicked, so after onNewIntent it reports the task
     * now shown.
     */
    @Override
    protected void initListeners() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 举报此任务
        mTvRight.setText("举报");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportActivity.start(TasksDetailsActivity.this, getMyTaskId());
            }
        });
    }

    /**
     * The presenter must exist and be attached before getData calls it. The URL lists must exist
     * before any result arrives, because queryTaskByIdSuccess clears them.
     */
    @Override
    protected void initData() {
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(TasksDetailsActivity.this, "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(TasksDetailsActivity.this, "userType", "");
        mBigURL = new ArrayList<>();
        mSmallURL = new ArrayList<>();
        getData();
    }

    private void getData() {
        mPresenter.queryTaskById();
        // The HUD is dismissed by a success result with code 0. Any other code replaces it with
        // an error status, and a failed request dismisses it and shows the network message.
        SVProgressHUD.showWithMaskType(TasksDetailsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns null, as do getNumber, getMyPubId, getMStatus and getTrasnAccid; this screen answers
     * only the user id and the task id.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    /**
     * Holds the "userID" preference, or "" when none was stored.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getMyPubId() {
        return null;
    }

    @Override
    public String getMStatus() {
        return null;
    }

    @Override
    public String getMyTaskId() {
        return getIntent().getStringExtra(EXTRA_TASK_DATA);
    }

    @Override
    public String getTrasnAccid() {
        return null;
    }

    /**
     * Left empty, like every other list and task-action callback here; this screen acts only on
     * queryTaskByIdSuccess and onFailure.
     */
    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    @Override
    public void myTaskSuccess(MyTaskBean result) {

    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {

    }

    @Override
    public void onUnTransFinTaskSuccess(ResultBean result) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {

    }

    @Override
    public void myTransTaskSuccess(TranslateBean result) {

    }

    /**
     * The HUD is dismissed even while finishing, but the network message is shown only while the
     * screen is still open.
     */
    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }


    @Override
    public void deleteTaskSuccess(ResultBean result) {

    }

    @Override
    public void completeTaskSuccess(ResultBean result) {

    }

    @Override
    public void queryTaskCardSuccess(TaskCardBean result) {

    }

    /**
     * A result that arrives after the activity started finishing is ignored, and the HUD is left
     * as is. With code 0 the lists are cleared first so a re-query does not append to the previous
     * URLs. Any other code turns the HUD into an error showing the server text, and the views keep
     * their earlier content.
     */
    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                mBigURL.clear();
                mSmallURL.clear();
                setData(result.getData().getTask());
            } else {
                SVProgressHUD.showErrorWithStatus(TasksDetailsActivity.this, result.getText());
            }
        }
    }

    /**
     * Fills every detail view from one task.
     */
    public void setData(AllTaskBean.DataBean.TaskBean data) {
        mTaskBean = data;
        UserPhotoUtil.isEmptyUserPhoto(this, null, mIvTPhoto, data.getFace());
        mTvTNickname.setText(String.valueOf(data.getPubName()));
        // User types "2" and "4" see the rebate price as given. All others see the cost order
        // price formatted by MathUtil.doubleTrans.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            mTvTMoney.setText(data.getTransRebatePrice());
        } else {
            mTvTMoney.setText(MathUtil.doubleTrans(data.getCostOrderPrice()));
        }
        // The publish time is followed directly by the release_task string, with no separator.
        mTvTPubtime.setText(data.getPubDateTime() + getString(R.string.release_task));
        mTvTTitle.setText(String.valueOf(data.getPubTitle()));
        mTvTContent.setText(String.valueOf(data.getPubContent()));
        // Shows "from/to" using the Chinese language names when isZh is true, and the English
        // names otherwise.
        if (WorldUtils.getInstance().isZh()) {
            mTvTLanguage.setText(data.getFromLangName() + "/" + data.getToLangName());
        } else {
            mTvTLanguage.setText(data.getFromLangEn() + "/" + data.getToLangEn());
        }
        // The code from isHasDayOrHour picks the format. "1" shows days then hours, "2" days only
        // and "3" hours only, each value coming from dayHourChange with "2" for days or "3" for
        // hours. For code "2" the text is time_limit, space, the day value, space, app_days. Any
        // other code shows compTime unchanged.
        if (WorldUtils.getInstance().isHasDayOrHour(data.getCompTime()).equals("1")) {
            mTvTLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", data.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", data.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(data.getCompTime()).equals("2")) {
            mTvTLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", data.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(data.getCompTime()).equals("3")) {
            mTvTLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", data.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
        } else {
            mTvTLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + data.getCompTime());
        }
        // split(",") turns "a,b" into two entries and drops trailing empty pieces. The click
        // listener is set only when pubUrl is non-null.
        if (data.getPubUrl() != null) {
            String sourceString = data.getPubUrl();
            String[] sourceStrArray = sourceString.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                mBigURL.add(sourceStrArray[i]);
            }
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    MNImageBrowser.showImageBrowser(TasksDetailsActivity.this, view, position, 0, mBigURL);
                }
            });
        }
        // The grid is hidden when the thumbnail string is the literal "null" or empty, even though
        // "".split(",") still adds one empty entry to mSmallURL. When it is null, the grid's
        // visibility is left unchanged.
        if (data.getPubUrl_slt() != null) {
            String smallSourceString = data.getPubUrl_slt();
            String[] smallSourceStrArray = smallSourceString.split(",");
            for (int i = 0; i < smallSourceStrArray.length; i++) {
                mSmallURL.add(smallSourceStrArray[i]);
            }
            if (data.getPubUrl_slt().equals("null") || data.getPubUrl_slt().equals("")) {
                mGridView.setVisibility(View.GONE);
            } else {
                mGridView.setVisibility(View.VISIBLE);
                // A new adapter over mSmallURL is built on each call, replacing any earlier one.
                mAdapter = new TasksDetailsPictureAdapter(TasksDetailsActivity.this, mSmallURL, R.layout.item_t_picture);
                mGridView.setAdapter(mAdapter);
            }
        }
    }
}
