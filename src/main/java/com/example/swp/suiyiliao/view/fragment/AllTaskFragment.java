/*
 * Shows the signed-in user's task list, building one of four lists and adapters from the stored
 * user type "1" to "4". Row buttons can pay for a task, withdraw or delete it, complete it,
 * confirm or reject a translation, or rate it. initData attaches three presenters to this
 * fragment, reads the user id and type, builds the list for that type and schedules the first
 * load. The getters return the current page, page size, ids, filter status and rating values, and
 * the success callbacks page, update or remove rows. A row action sets curPosition, mTaskId and
 * mDelPubId before its request, and its callback reads them later, so one action should finish
 * before the next one starts.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.EvaluateAdapter;
import com.example.swp.suiyiliao.adapter.MyAdminTaskAdapter;
import com.example.swp.suiyiliao.adapter.MyTaskAdapter;
import com.example.swp.suiyiliao.adapter.MyTransAdminAdapter;
import com.example.swp.suiyiliao.adapter.MyTransTaskAdapter;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IMyTaskView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.PaymentActivity;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表fragment（我的任务）
 */
public class AllTaskFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, IMyTaskView, MyTaskAdapter.OnItemClickListener,
        MyAdminTaskAdapter.OnItemClickListener, MyTransTaskAdapter.OnItemClickListener, MyTransAdminAdapter.OnItemClickListener, ICommonView, IOrderView {

    /**
     * Set by the generated view binder. onItemClick reads rows at position-1, so positions from
     * this list's click listener are treated as one greater than the row index.
     */
    @Bind(R.id.lv_task)
    PullToRefreshListView mListView;

    /**
     * Root layout of the fragment. The rating popup is shown at the bottom of this view.
     */
    @Bind(R.id.rlt_tasl_fragment)
    RelativeLayout mRltTaslFragment;
    /**
     * Zero-based page number for list requests. It is set to 0 by a pull-down and by initRefresh,
     * and raised by one on a pull-up. A list reply with a non-zero code, or a failure while
     * refreshing, lowers it again so the same page can be asked for once more.
     */
    private int mIndex;

    /**
     * Loads the four list types and runs the withdraw/delete, complete and translation-confirm
     * requests for the selected row.
     */
    private MyTaskPresenter mPresenter;

    // 用户类型 1 的任务列表
    private List<MyTaskBean.DataBean.MyTasksListBean> mUserData;
    private MyTaskAdapter mUserAdapter;
    // 用户类型 2 的任务列表
    private List<TranslateBean.DataBean.TransTasksListBean> mUserTransData;
    private MyTransTaskAdapter mUserTransAdapter;
    // 用户类型 3 的任务列表
    private List<AdminTaskBean.DataBean.AdminTasksListBean> mAdminData;
    private MyAdminTaskAdapter mAdminAdapter;
    // 用户类型 4 的任务列表
    private List<EnterpriseBean.DataBean.TransAdminTasksListBean> mTransAdminData;
    private MyTransAdminAdapter mTransAdminAdapter;

    /**
     * Empty-state view over the inner list. initViews shows it first, and each list callback shows
     * it again when the current type's list has no rows after the reply.
     */
    private EmptyLayout mEmptyLayout;

    /**
     * 当前用户ID
     */
    private String mUserId;
    /**
     * 当前用户类型 1 普通用户 2 翻译官 3 定制家 4 企业
     */
    private String mUserType;
    /**
     * 当前操作的任务id
     */
    private int mTaskId;
    /**
     * Publisher id of the row chosen by selectTask, kept as a string for getMyPubId. It stays null
     * until a row action runs.
     */
    private String mDelPubId;
    /**
     * 保存当前点击item的位置
     */
    private int curPosition;
    /**
     * 过滤状态，由参数 status 传入
     */
    private String mStatus = "";
    /**
     * Registered in initData and unregistered in onDestroy. It reloads the list from page 0 when
     * the payment success action is broadcast.
     */
    private PaySuccessReceiver paySuccessReceiver;

    // 评价弹出
    private PopupWindow mPopWindow;
    // 评价内容
    private String mStarContent;
    // 星星
    private int mStars;
    // 评论adapter数据源
    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    /**
     * Fetches the list of rating phrases. commonSuccess fills mEvaluates with them and then opens
     * the rating popup.
     */
    private CommonPresenter mCommonPresenter;
    // 评价类型（5 或 6，按用户类型）
    private String mPJType;
    /**
     * Sends the rating. Its reply arrives in userEvaluationSuccess.
     */
    private OrderPresenter mPJPresenter;
    /**
     * Built anew each time the popup opens, over mEvaluates. Its getIsSelected map records which
     * phrases are ticked, and the commit button reads that map.
     */
    private EvaluateAdapter mPJAdapter;

    /**
     * Creates the fragment with no arguments, so mStatus keeps its initial value unless the caller
     * adds a "status" argument.
     */
    public static AllTaskFragment newInstance() {
        return new AllTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before the base onCreateView runs and returns the view.
        setRootView(R.layout.fragment_task);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Both hooks are empty because all setup happens in initData.
     */
    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Each presenter is attached to this fragment, and its results come back through the view
        // callbacks below.
        mPresenter = new MyTaskPresenter(getActivity());
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);
        mPJPresenter = new OrderPresenter(getActivity());
        mPJPresenter.attachView(this);

        // BOTH turns on pull-down, which reloads page 0, and pull-up, which loads the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        // Wraps the inner ListView so that an empty message can take the place of rows.
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());

        // Both values default to an empty string. With a type outside "1" to "4", no list or
        // adapter is created, and every type branch in this class matches nothing.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mUserType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");

        mEvaluates = new ArrayList<>();
        registerBroadCast();
        // Runs only after mUserType is read, because it chooses the list and the adapter by that
        // type.
        initViews();

        //bundle传值（过滤条件）
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent. The value is returned
            // unchanged by getMStatus.
            mStatus = bundle.getString("status");
        }
        curNumber = 0;
        // The first load happens in two steps: this runnable fires after 300 ms and calls
        // initRefresh, which waits another 300 ms. The first request therefore goes out about 600
        // ms after initData. The guard on curNumber lets this path load only once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (curNumber == 0) {
                    curNumber++;
                    initRefresh();
                }
            }
        }, 300L);
    }

    /**
     * 延迟后从第一页刷新
     */
    private void initRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view binder's unbind sets mListView to null, so a runnable that fires after
                // the view is gone skips the load.
                if (mListView != null) {
                    mIndex = 0;
                    // Shows the refresh indicator. The list callbacks and onFailure end it with
                    // onRefreshComplete.
                    mListView.setRefreshing();
                    // With mIndex at 0, the list callback clears the old rows before adding the
                    // new ones, so this replaces the whole list.
                    initDatas();
                }
            }
        }, 300L);
    }

    /**
     * Set to 0 in initData and raised to 1 by the first delayed runnable. Only that runnable reads
     * it.
     */
    private int curNumber = 0;

    /**
     * Creates only the list and adapter for the current type, and shows the empty message until
     * data arrives. The other three lists stay null, so any code that touches a list must take the
     * same type branch. Types "1" and "3" share one empty message, and types "2" and "4" share the
     * other.
     */
    private void initViews(){
        if(mUserType.equals("1")){
            mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_show_task));
            mEmptyLayout.showEmpty();
            mUserData = new ArrayList<>();
            mUserAdapter = new MyTaskAdapter(getActivity(), mUserData, R.layout.item_task_list);
            // The adapter reports clicks on row buttons (pay, withdraw, finish and so on) back to
            // this fragment through its listener.
            mUserAdapter.setListener(this);
            mListView.setAdapter(mUserAdapter);

        } else if(mUserType.equals("2")){
            mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_receive_task));
            mEmptyLayout.showEmpty();
            mUserTransData = new ArrayList<>();
            mUserTransAdapter = new MyTransTaskAdapter(getActivity(), mUserTransData, R.layout.item_task_list);
            mUserTransAdapter.setListener(this);
            mListView.setAdapter(mUserTransAdapter);

        } else if(mUserType.equals("3")){
            mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_show_task));
            mEmptyLayout.showEmpty();
            mAdminData = new ArrayList<>();
            mAdminAdapter = new MyAdminTaskAdapter(getActivity(), mAdminData, R.layout.item_task_list);
            mAdminAdapter.setListener(this);
            mListView.setAdapter(mAdminAdapter);

        } else if(mUserType.equals("4")){
            mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_receive_task));
            mEmptyLayout.showEmpty();
            mTransAdminData = new ArrayList<>();
            mTransAdminAdapter = new MyTransAdminAdapter(getActivity(), mTransAdminData, R.layout.item_task_list);
            mTransAdminAdapter.setListener(this);
            mListView.setAdapter(mTransAdminAdapter);

        }
    }

    /**
     * 根据不同的用户类型获取数据
     * 普通用户：mPresenter.myTask();
     * 翻译官：mPresenter.myTransTasks();
     * 定制家：mPresenter.myAdminTasks();
     * 企业：mPresenter.myEnterpriseTasks();
     */
    private void initDatas(){
        // Callers set mIndex before calling this: 0 for a reload, or one more than the last page
        // for a pull-up. With any other type, no request is made.
        if(mUserType.equals("1")){
            mPresenter.myTask();
        } else if(mUserType.equals("2")){
            mPresenter.myTransTasks();
        } else if(mUserType.equals("3")){
            mPresenter.myAdminTasks();
        } else if(mUserType.equals("4")){
            mPresenter.myEnterpriseTasks();
        }
    }

    /**
     * 获取任务id
     */
    private void selectTask(int position){
        // Copies the chosen row's task id and publisher id into mTaskId and mDelPubId. For
        // example, a row with TId 42 and PubId 7 makes getMyTaskId return "42" and getMyPubId
        // return "7". Every row action calls this before it sends a request.
        if(mUserType.equals("1")){
            mTaskId = mUserData.get(position).getTId();
            mDelPubId = String.valueOf(mUserData.get(position).getPubId());
        } else if(mUserType.equals("2")){
            mTaskId = mUserTransData.get(position).getTId();
            mDelPubId = String.valueOf(mUserTransData.get(position).getPubId());
        } else if(mUserType.equals("3")){
            mTaskId = mAdminData.get(position).getTId();
            mDelPubId = String.valueOf(mAdminData.get(position).getPubId());
        } else if(mUserType.equals("4")){
            mTaskId = mTransAdminData.get(position).getTId();
            mDelPubId = String.valueOf(mTransAdminData.get(position).getPubId());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restarts at page 0. The list callback clears the old rows when mIndex is 0.
        mIndex = 0;
        initDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for the next page. For example, after pages 0 and 1 this sets 2, and a failed reply
        // lowers it back to 1.
        mIndex++;
        initDatas();
    }

    /**
     * ListView子项点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A status above 1 opens a chat with the other party about this task, and input is allowed
        // only when the status is "4". For example, "3" opens a read-only chat, "4" opens one that
        // accepts input, and "1" opens the task detail screen instead. Integer.valueOf throws on a
        // status that is not a number.
        Boolean isCanInputMessage = false;
        if(mUserType.equals("1")){  // 普通用户
            if(Integer.valueOf(mUserData.get(position-1).getStatus()) > 1){  // 任务的状态（1：撤销，2: 进行中,3: 完成,4:签约））
                if(mUserData.get(position-1).getStatus().equals("4")){  // 签约状态下 可以发消息
                    isCanInputMessage = true;
                }
                // 跳转聊天页面
                SessionHelper.startTaskP2PSession(getActivity(), mUserData.get(position-1).getTransAccid(), null,
                        String.valueOf(mUserData.get(position-1).getTId()), isCanInputMessage);
            } else {
                TasksDetailsActivity.start(getActivity(), String.valueOf(mUserData.get(position-1).getTId()));
            }
        } else if(mUserType.equals("2")){   // 翻译官
            // Types "2" and "4" chat with the publisher account (getPubAccid). Types "1" and "3"
            // chat with the translator account (getTransAccid).
            if (mUserTransData.get(position-1).getStatus().equals("4")) {  // 签约状态下 可以发消息
                isCanInputMessage = true;
            }
            if(Integer.valueOf(mUserTransData.get(position-1).getStatus()) > 1){  // 任务的状态（1：撤销，2: 进行中,3: 完成,4:签约））
                // 跳转聊天页面
                SessionHelper.startTaskP2PSession(getActivity(), mUserTransData.get(position-1).getPubAccid(), null,
                        String.valueOf(mUserTransData.get(position-1).getTId()), isCanInputMessage);
            } else {
                TasksDetailsActivity.start(getActivity(), String.valueOf(mUserTransData.get(position-1).getTId()));
            }
        } else if(mUserType.equals("3")){   // 定制家
            if(mAdminData.get(position-1).getStatus().equals("4")){
                isCanInputMessage = true;
            }
            if(Integer.valueOf(mAdminData.get(position-1).getStatus()) > 1){  // 任务的状态（1：撤销，2: 进行中,3: 完成,4:签约））
                // 跳转聊天页面
                SessionHelper.startTaskP2PSession(getActivity(), mAdminData.get(position-1).getTransAccid(), null,
                        String.valueOf(mAdminData.get(position-1).getTId()), isCanInputMessage);
            } else {
                TasksDetailsActivity.start(getActivity(), String.valueOf(mAdminData.get(position-1).getTId()));
            }
        } else if(mUserType.equals("4")){   // 企业
            if(mTransAdminData.get(position-1).getStatus().equals("4")){
                isCanInputMessage = true;
            }
            if(Integer.valueOf(mTransAdminData.get(position-1).getStatus()) > 1){  // 任务的状态（1：撤销，2: 进行中,3: 完成,4:签约））
                // 跳转聊天页面
                SessionHelper.startTaskP2PSession(getActivity(), mTransAdminData.get(position-1).getPubAccid(), null,
                        String.valueOf(mTransAdminData.get(position-1).getTId()), isCanInputMessage);
            } else {
                TasksDetailsActivity.start(getActivity(), String.valueOf(mTransAdminData.get(position-1).getTId()));
            }
        }
    }

    /**
     * getUserId_2 and getOtherId both return the signed-in user's id.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOtherId() {
        return mUserId;
    }

    /**
     * Both paging values are sent as strings. The page size is the fixed
     * BaseConstants.PAGES_DISPLAY_MAX_NUMBER.
     */
    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    /**
     * Returns the task id from the last selectTask call as a string. Before any row action, it is
     * "0".
     */
    @Override
    public String getMyTaskId() {
        return String.valueOf(mTaskId);
    }

    @Override
    public String getMyPubId() {
        return mDelPubId;
    }

    @Override
    public String getMStatus() {
        return mStatus;
    }

    /**
     * This fragment keeps no order id, task id, pay status or account value, so these interface
     * methods return null.
     */
    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public String getTrasnAccid() {
        return null;
    }

    /**
     * Returns "5" or "6" as set by onAssessClick. It is null before any rating starts.
     */
    @Override
    public String getType() {
        return mPJType;
    }

    /**
     * Returns the same task id as getMyTaskId, for the rating request.
     */
    @Override
    public String getTaskTid() {
        return String.valueOf(mTaskId);
    }

    /**
     * Returns the comma-joined phrase names built by the commit button. It is null until the first
     * commit.
     */
    @Override
    public String getContent() {
        return mStarContent;
    }

    /**
     * Returns the whole-star count from the rating bar. Each opening of the popup resets it to 0.
     */
    @Override
    public String getStar() {
        return String.valueOf(mStars);
    }

    /**
     * 去支付按钮 点击事件
     *
     * @param view 布局
     * @param position
     */

    @Override
    public void onPayItemClick(View view, int position) {
        // Uses the adapter's position directly as the list index.
        payTask(position);
    }

    // 常用接口返回
    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 replaces the phrase list and opens the rating popup. Any other code shows the
        // server text and opens no popup.
        if (result.getCode() == 0) {
            mEvaluates.clear();
            mEvaluates.addAll(result.getData().getDictsList());
            showEvaluatePopupWindow();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * These order and task query callbacks have empty bodies, so any reply that reaches them is
     * ignored.
     */
    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {

    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {

    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {

    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {

    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {

    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {

    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    /**
     * Handles one page of the type "1" list. Page 0 replaces the rows and later pages are
     * appended. A non-zero code lowers mIndex so the next pull-up asks for the same page, and
     * shows the server text. For example, if page 2 fails, mIndex goes back to 1.
     */
    @Override
    public void myTaskSuccess(MyTaskBean result) {
        // Only a finishing activity makes this return early. When getActivity() is null, the
        // method carries on.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Ends the indicator whether or not the code is a success.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mUserData.clear();
            }
            mUserData.addAll(result.getData().getMyTasksList());
            mUserAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        // Shows the empty message when no rows remain after this reply.
        if (mUserData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same paging and empty-view rules as myTaskSuccess, for the type "2" list.
     */
    @Override
    public void myTransTaskSuccess(TranslateBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mUserTransData.clear();
            }
            mUserTransData.addAll(result.getData().getTransTasksList());
            mUserTransAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mUserTransData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same paging and empty-view rules as myTaskSuccess, for the type "3" list.
     */
    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mAdminData.clear();
            }
            mAdminData.addAll(result.getData().getAdminTasksList());
            mAdminAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mAdminData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same paging and empty-view rules as myTaskSuccess, for the type "4" list.
     */
    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mTransAdminData.clear();
            }
            mTransAdminData.addAll(result.getData().getTransAdminTasksList());
            mTransAdminAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(getActivity(), result.getText());
        }
        if (mTransAdminData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * On code 0, removes the row at curPosition from the current type's list. onDeleteItemClick or
     * onDeleteOrderClick saved that index. The server text is shown in both cases.
     */
    @Override
    public void deleteTaskSuccess(ResultBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Closes the progress mask that the confirm button opened.
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if(result.getCode() == 0){
            if(mUserType.equals("1")){
                mUserData.remove(curPosition);
                mUserAdapter.notifyDataSetChanged();
            } else if(mUserType.equals("2")){
                mUserTransData.remove(curPosition);
                mUserTransAdapter.notifyDataSetChanged();
            } else if(mUserType.equals("3")){
                mAdminData.remove(curPosition);
                mAdminAdapter.notifyDataSetChanged();
            } else if(mUserType.equals("4")){
                mTransAdminData.remove(curPosition);
                mTransAdminAdapter.notifyDataSetChanged();
            }
            ToastUtils.showShort(getActivity(), result.getText());
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * On success, reloads the whole list from page 0 through initRefresh instead of changing one
     * row.
     */
    @Override
    public void completeTaskSuccess(ResultBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if(result.getCode() == 0){
            ToastUtils.showShort(getActivity(), result.getText());
            initRefresh();
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public void queryTaskCardSuccess(TaskCardBean result) {

    }

    /**
     * On success, marks the row at curPosition with isAssess "1" and redraws it. The server text
     * is shown in both cases.
     */
    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            if (mUserType.equals("1")) {
                mUserData.get(curPosition).setIsAssess("1");
                mUserAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("2")) {
                mUserTransData.get(curPosition).setIsAssess("1");
                mUserTransAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("3")) {
                mAdminData.get(curPosition).setIsAssess("1");
                mAdminAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("4")) {
                mTransAdminData.get(curPosition).setIsAssess("1");
                mTransAdminAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * On success, only types "2" and "4" change a row, setting its status to "3" (done). For other
     * types, only the toast appears. A failure shows the error HUD instead of a toast.
     */
    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if (result.getCode() == 0){
            ToastUtils.showShort(getActivity(), result.getText());
            if(mUserType.equals("2")){
                mUserTransData.get(curPosition).setStatus("3");
                mUserTransAdapter.notifyDataSetChanged();
            } else if(mUserType.equals("4")){
                mTransAdminData.get(curPosition).setStatus("3");
                mTransAdminAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * On success, only types "1" and "3" set the row back to status "2" (in progress), with no
     * toast. A failure shows the error HUD.
     */
    @Override
    public void onUnTransFinTaskSuccess(ResultBean result) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (SVProgressHUD.isShowing(getActivity())) {
            SVProgressHUD.dismiss(getActivity());
        }
        if (result.getCode() == 0){
            if(mUserType.equals("1")){
                mUserData.get(curPosition).setStatus("2");
                mUserAdapter.notifyDataSetChanged();
            } else if(mUserType.equals("3")){
                mAdminData.get(curPosition).setStatus("2");
                mAdminAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // A failure ends the pull indicator and steps a pull-up's page back, but leaves the list
        // and the empty view unchanged.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
            if (mIndex > 0) {
                mIndex--;
            }
        }
        // Closes the progress mask for any failure, whether a row action or a list load caused it.
        SVProgressHUD.dismiss(getActivity());
        L.e(failedMessage);
    }

    /**
     * 评价弹出 共同部分
     */
    private void showEvaluatePopupWindow() {

        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        RatingBar ratingBar = popView.findViewById(R.id.ratingBar);
        GridView gvEvaluationContent = popView.findViewById(R.id.gv_evaluation_content);
        Button btnCommit = popView.findViewById(R.id.btn_commit);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // The popup fills the screen width and two thirds of the display height. On a display 1920
        // pixels high, that is 1280 pixels.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3);
        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // Focusable lets the popup take input focus while it is shown.
        mPopWindow.setFocusable(true);
        // AppUMS.isType chooses which of the two title strings is shown.
        if (AppUMS.isType(getActivity())) {
            tvTitle.setText(R.string.popp_tishi);
        } else {
            tvTitle.setText(R.string.popp_fanyiguan);
        }

        // A new adapter and a star count of 0 for each opening, so no earlier choice carries over.
        mPJAdapter = new EvaluateAdapter(getActivity(), mEvaluates, R.layout.item_evaluate);
        mStars = 0;

        // 重置选中状态
        for (int i = 0; i < mEvaluates.size(); i++) {
            // Clears each phrase bean's own selected flag. The ticked state that the commit button
            // reads is kept in the adapter's getIsSelected map.
            mEvaluates.get(i).setSelected(false);
        }

        gvEvaluationContent.setAdapter(mPJAdapter);
        mPJAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Only a tap on the check box view flips that phrase in the selection map
                        // and redraws the grid.
                        if (mPJAdapter.getIsSelected().get(position)) {
                            mPJAdapter.getIsSelected().put(position, false);
                        } else {
                            mPJAdapter.getIsSelected().put(position, true);
                        }
                        mPJAdapter.notifyDataSetChanged();

                        break;
                    default:
                        break;
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Cuts the rating down to whole stars, so 3.5 becomes 3.
                mStars = (int) rating;
                L.e("星星=" + mStars);
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ticked phrase names with commas in list order. For example, ticking
                // "fast" and then "accurate" gives "fast,accurate". It starts from an empty
                // string, so no phrases gives an empty result.
                mStarContent = "";
                for (int i = 0; i < mEvaluates.size(); i++) {
                    if (mPJAdapter.getIsSelected().get(i)) {
                        if (mStarContent.equals("")) {
                            mStarContent = mEvaluates.get(i).getName();
                        } else {
                            mStarContent = mStarContent + "," + mEvaluates.get(i).getName();
                        }
                    }
                }
                // Stars are checked before phrases, so with neither chosen, only the star prompt
                // appears. The request is sent only with at least one star and one phrase.
                if (mStars < 1) {
                    ToastUtils.showShort(getActivity(), "请为本次任务评星!");
                } else {
                    L.e("mContent=" + mStarContent);
                    if (TextUtils.isEmpty(mStarContent.trim())) {
                        ToastUtils.showShort(getActivity(), getString(R.string.app_selector_evaluation_content));
                    } else {
                        // The popup closes before the request. Its dismiss listener restores the
                        // window alpha, and userEvaluationSuccess or onFailure closes the progress
                        // mask.
                        mPopWindow.dismiss();
                        mPJPresenter.userEvaluation();
                        SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                    }
                }
            }
        });

        //设置popupwindow背景色
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        mPopWindow.setBackgroundDrawable(dw);

        // Dims the whole activity window to half opacity while the popup is open. The dismiss
        // listener below sets it back to full.
        setBackgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Shows the popup at the bottom centre, over the root layout.
        mPopWindow.showAtLocation(mRltTaslFragment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so every view behind the popup is
        // affected.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 去支付
     */
    private void payTask(int position) {
        // Only types "1" and "3" open the payment screen, with the row's prices, discount, task
        // id, password flag and red packet. Other types do nothing. When payment succeeds, the
        // list is reloaded by the broadcast receiver, not edited here.
        curPosition = position;
        if(mUserType.equals("1")){
            // 普通用户
            PaymentActivity.start(getActivity(), "1", mUserData.get(position).getOrderPrice(),
                    mUserData.get(position).getCostOrderPrice() + "", mUserData.get(position).getDiscount() , "" + mUserData.get(position).getTId(), mUserData.get(position).getIsNeedPwdFlag(), mUserData.get(position).getRedPacket(), "");
        } else if(mUserType.equals("3")){
            // 定制家
            PaymentActivity.start(getActivity(), "1", mAdminData.get(position).getOrderPrice(),
                    mAdminData.get(position).getCostOrderPrice() + "", mAdminData.get(position).getDiscount(), "" + mAdminData.get(position).getTId(), mAdminData.get(position).getIsNeedPwdFlag(), mAdminData.get(position).getRedPacket(), "");
        }
    }


    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through it inside this app
     * reach the receiver.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.payment.pay.success.order");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(paySuccessReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager holds the receiver, which is an inner class that refers to this fragment,
        // until it is unregistered here.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(paySuccessReceiver);
    }

    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A matching broadcast reloads from page 0 after initRefresh's 300 ms delay.
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                initRefresh();
            }
        }
    }

    /**
     * 撤回任务
     * @param view
     * @param position
     */
    @Override
    public void onDeleteItemClick(View view, int position) {
        // Withdraw and delete both call deleteTask with the ids from selectTask. deleteTaskSuccess
        // then removes the row at curPosition.
        curPosition = position;
        selectTask(curPosition);
        // The cancel and confirm handlers are passed to two overloads of setMyDialogOnClick. Only
        // confirm sends the request and shows the progress mask.
        final MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setMessage("是否撤回此任务？");
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                myDialog.dialog.dismiss();
                mPresenter.deleteTask();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 完成任务
     * @param view
     * @param position
     */
    @Override
    public void onFinishClick(View view, int position) {
        // Sends completeTask with the ids from selectTask. On success, completeTaskSuccess reloads
        // the whole list.
        curPosition = position;
        selectTask(curPosition);
        final MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setMessage("是否确定完成此任务？");
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // The progress mask is shown before the dialog closes. completeTaskSuccess or
                // onFailure closes it.
                mPresenter.completeTask();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 确认翻译完成通知
     * @param view
     * @param position
     */
    @Override
    public void onCheckoutOrderClick(View view, int position) {
        // Acts only when the tapped view's tag equals "1". Any other tag does nothing, and a view
        // with no tag makes equals throw.
        if(view != null){
            if(view.getTag().equals("1")){
                curPosition = position;
                selectTask(curPosition);
                final MyDialog myDialog = new MyDialog(getActivity());
                myDialog.setMessage( getString(R.string.is_finish_notify_confirm));
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        // On success, onTransFinTaskSuccess sets the row's status to "3" for types
                        // "2" and "4".
                        mPresenter.transFinTask();
                        SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
            }
        }
    }

    /**
     * 确认通知未完成修改
     * @param view
     * @param position
     */
    @Override
    public void onNoFinishClick(View view, int position) {
        // Sends unTransFinTask for the selected row. On success, onUnTransFinTaskSuccess sets it
        // back to status "2".
        curPosition = position;
        selectTask(curPosition);
        final MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setMessage("确认此任务未完成通知翻译修改？");
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                mPresenter.unTransFinTask();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 评价
     * @param view
     * @param position
     */
    @Override
    public void onAssessClick(View view, int position) {
        // Types "1" and "3" rate with type "5", and types "2" and "4" with "6". Each then fetches
        // the phrase list, and commonSuccess opens the popup when it arrives. For example, a
        // translator (type "2") sends getType "6" with the chosen stars and phrases.
        curPosition = position;
        selectTask(curPosition);
        if(mUserType.equals("1")){  // 普通用户
            mPJType = "5";
            mCommonPresenter.common();
        } else if(mUserType.equals("2")){  // 翻译官
            mPJType = "6";
            mCommonPresenter.common();
        } else if(mUserType.equals("3")){ // 定制家
            mPJType = "5";
            mCommonPresenter.common();
        } else if(mUserType.equals("4")){  // 企业
            mPJType = "6";
            mCommonPresenter.common();
        }
    }

    /**
     * 删除任务
     * @param view
     * @param position
     */
    @Override
    public void onDeleteOrderClick(View view, int position) {
        // Sends the same deleteTask request as onDeleteItemClick, with a delete prompt instead of
        // a withdraw prompt. deleteTaskSuccess then removes the row at curPosition.
        curPosition = position;
        selectTask(curPosition);
        final MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setMessage("是否删除此任务？");
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                mPresenter.deleteTask();
                myDialog.dialog.dismiss();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        myDialog.dialog.show();
    }
}
