/*
 * Shows the logged-in user's tasks in a pull-to-refresh list that pages in both directions, backed
 * by TaskPresenter.queryTask. The first load is posted from initData, and pull-down and a
 * pay-success local broadcast also reset index to 0 before querying; pull-up advances index by
 * one. queryTaskSuccess replaces the rows on page 0 and appends them on later pages, then notifies
 * UserTaskAdapter. An error code or onFailure rolls the page index back. The title bar's right
 * text opens SendTaskActivity, and tapping a row can open its details.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.UserTaskAdapter;
import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ITaskView;
import com.example.swp.suiyiliao.presenter.TaskPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.view.activity.SendTaskActivity;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class UserTaskFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, ITaskView {
    @Bind(R.id.ptlv_user_task)
    PullToRefreshListView mListView;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;

    /**
     * Placeholder laid over the list's inner ListView; initData shows it at once, and
     * queryTaskSuccess and onFailure show it again whenever taskBarBeen has no rows.
     */
    private EmptyLayout mEmptyLayout;
    private PaySuccessReceiver paySuccessReceiver;
    private TaskPresenter mPresenter;
    /**
     * Rows handed to the adapter; page 0 replaces its contents and later pages append, so
     * onItemClick can index it by row position.
     */
    private List<TaskBarBean.DataBean.TasksListBean> taskBarBeen;
    private UserTaskAdapter userTaskAdapter;
    /**
     * Logged-in user's id, read once from preferences in initData and compared in onItemClick
     * against each task's publisher id as a string.
     */
    private String userId;
    /**
     * Page number of the latest request, never stepped below 0. At page 2, a pull-up moves it to
     * 3; if that fails it returns to 2, so the next pull-up asks for page 3 again.
     */
    private int index;

    public static UserTaskFragment newInstance() {
        return new UserTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_user_task);

        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tab_task_bar));
        mIvBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.send_tasks));
    }

    @Override
    protected void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send screen opens only when AppUMS.isCompleteInfo returns SUCCESS_NEXT; any
                // other result leaves the user here.
                if (AppUMS.isCompleteInfo(getActivity()) == AppUMS.SUCCESS_NEXT) {
                    Intent intent = new Intent(getActivity(), SendTaskActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(getActivity());
        mPresenter.attachView(this);
        taskBarBeen = new ArrayList<>();
        // Paired with the unregister call in onDestroyView.
        registerBroadCast();
        userTaskAdapter = new UserTaskAdapter(getActivity(), taskBarBeen, R.layout.item_user_task);
        mListView.setAdapter(userTaskAdapter);
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // BOTH mode routes pull-down to onPullDownToRefresh and pull-up to onPullUpToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.no_task_has_been_released_yet));
        mEmptyLayout.showEmpty();
        // The first load runs 300 ms after initData, unless the view is unbound by then. index is
        // reset to 0 so the result replaces the list instead of appending to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 0;
                if (mListView != null) {
                    mListView.setRefreshing();
                    mPresenter.queryTask();
                }
            }
        }, 300);
    }

    /**
     * Listens on the local broadcast manager for the pay-success action; an exception while
     * registering is printed and otherwise ignored.
     */
    private void registerBroadCast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.syl.payment.pay.success.order");
            paySuccessReceiver = new PaySuccessReceiver();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(paySuccessReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(paySuccessReceiver);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 0, so queryTaskSuccess clears the rows before adding the
        // result.
        index = 0;
        mPresenter.queryTask();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        index += 1;
        mPresenter.queryTask();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //如果是登录用户自己发布的任务才可以查看任务详情
        if (String.valueOf(taskBarBeen.get(position - 1).getPubId()).equals(userId)) {
            TasksDetailsActivity.start(getActivity(), String.valueOf(taskBarBeen.get(position - 1).getTId()));
        }
    }

    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A matching broadcast reloads the first page, replacing the current rows.
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                index = 0;
                mPresenter.queryTask();
            }
        }
    }

    /***************************************** 网络请求 *********************************************/
    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size comes from BaseConstants.PAGES_DISPLAY_MAX_NUMBER, not from a value local to
        // this fragment.
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @Override
    public String getKeyWords() {
        // The keyword, price-sort and language getters all return fixed empty strings.
        return "";
    }

    @Override
    public String getPriceSort() {
        return "";
    }

    @Override
    public String getFromLangId() {
        return "";
    }

    @Override
    public String getToLangId() {
        return "";
    }

    @Override
    public void queryTaskSuccess(TaskBarBean result) {
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        // Code 0 is success: page 0 replaces taskBarBeen, any other page appends. Any other code
        // shows the result text and undoes a pull-up's increment, so a failed page 3 returns index
        // to 2.
        if (result.getCode() == 0) {
            if (index == 0) {
                taskBarBeen.clear();
            }
            taskBarBeen.addAll(result.getData().getTasksList());
            userTaskAdapter.notifyDataSetChanged();
        } else {
            if (index > 0) {
                index -= 1;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // Also covers a successful page-0 refresh whose task list is empty, which leaves no rows.
        if (taskBarBeen.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Pages already loaded stay on a failure and a pull-up's index steps back; the empty
        // message shows only when nothing has been loaded.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (index > 0) {
            index -= 1;
        }
        if (taskBarBeen.size() < 1) {
            mEmptyLayout.showEmpty();
        }
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }

    @Override
    public String getUserId() {
        // Both id getters return null for this list.
        return null;
    }

    @Override
    public String getMyTaskId() {
        return null;
    }

    /**
     * The remaining ITaskView callbacks have empty bodies; this fragment acts on queryTaskSuccess
     * and onFailure.
     */
    @Override
    public void queryCurrentTaskSuccess(CurrentTasksBean result) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
    }

    @Override
    public void receiveTaskSuccess(ResultBean result) {
    }
}
