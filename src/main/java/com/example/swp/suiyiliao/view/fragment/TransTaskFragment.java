/*
 * Task board for a translator: it pages through published tasks with pull-to-refresh, lets the
 * user claim a task whose status is "1", and shows a bar for the current task with a button that
 * reports it finished. TaskPresenter makes each request, reads its parameters back through the
 * ITaskView getters below and answers through the *Success methods or onFailure. index is the page
 * shared by the refresh handlers and those callbacks. mMyTaskId is set just before receiveTask or
 * transFinTask, so getMyTaskId reports the task that request concerns. initView and initListener
 * use mListView and mAdapter, which initData assigns, so initData has to run before them.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TransTaskAdapter;
import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ITaskView;
import com.example.swp.suiyiliao.presenter.TaskPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻译官的任务吧：领取已支付的任务，当前任务完成后通知用户确认
 */
public class TransTaskFragment extends BaseFragment implements ITaskView, PullToRefreshBase.OnRefreshListener2,
        TransTaskAdapter.OnItemClickListener, View.OnClickListener {
    private PullToRefreshListView mListView;
    private View mLltCurrentTask;
    private TextView mTvCurrentTask;
    private View mBtnFinishTask;
    private EmptyLayout mEmptyLayout;
    private TaskPresenter mPresenter;
    /**
     * Backing list for mAdapter; it is cleared and refilled in place, so the adapter keeps seeing
     * the same list.
     */
    private List<TaskBarBean.DataBean.TasksListBean> mTasks = new ArrayList<>();
    private TransTaskAdapter mAdapter;
    private String mUserId;
    /**
     * Id reported by getMyTaskId: the tapped task's id when claiming, or mCurrentTaskId when
     * finishing.
     */
    private String mMyTaskId;
    /**
     * Id of the task shown in the current-task bar, set by queryCurrentTaskSuccess and null until
     * a current task has arrived.
     */
    private String mCurrentTaskId;
    /**
     * Zero-based page sent through getIndex; page 0 replaces mTasks, while later pages are
     * appended to it.
     */
    private int index;

    public static TransTaskFragment newInstance() {
        return new TransTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_trans_task);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        mListView = $(R.id.ptlv_trans_task);
        mLltCurrentTask = $(R.id.llt_current_task);
        mTvCurrentTask = $(R.id.tv_current_task);
        mBtnFinishTask = $(R.id.btn_finish_task);
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mPresenter = new TaskPresenter(getActivity());
        mPresenter.attachView(this);
        mAdapter = new TransTaskAdapter(getActivity(), mTasks, R.layout.item_trans_task);
        mListView.setAdapter(mAdapter);
        // The empty view wraps the inner list and is shown at once, so the screen has a message
        // while the first queries run.
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.no_task_has_been_released_yet));
        mEmptyLayout.showEmpty();
        // Both queries start together, and their answers may come back in either order because
        // each one updates different views.
        mPresenter.queryTask();
        mPresenter.queryCurrentTask();
    }

    @Override
    protected void initView(View root) {
        ((TextView) $(R.id.tv_title)).setText(getString(R.string.tab_task_bar));
        $(R.id.iv_back).setVisibility(View.GONE);
        // BOTH turns on pull-down to reload the first page and pull-up to fetch the next one.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initListener() {
        mListView.setOnRefreshListener(this);
        mAdapter.setListener(this);
        mBtnFinishTask.setOnClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 0 and also reloads the current-task bar.
        index = 0;
        mPresenter.queryTask();
        mPresenter.queryCurrentTask();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is raised before the query because the presenter reads it through
        // getIndex; a rejected or failed load lowers it again.
        index += 1;
        mPresenter.queryTask();
    }

    //领取任务
    @Override
    public void onItemClick(View v, int pos) {
        TaskBarBean.DataBean.TasksListBean task = mTasks.get(pos);
        // Only tasks with status "1" can be claimed; a tap on any other task does nothing.
        if (task.getStatus().equals("1")) {
            mMyTaskId = String.valueOf(task.getTId());
            // The Clear mask blocks touches until receiveTaskSuccess or onFailure dismisses it.
            SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
            mPresenter.receiveTask();
        }
    }

    //完成当前任务，通知用户确认
    @Override
    public void onClick(View v) {
        // Finishing acts on the task in the current-task bar, so mMyTaskId takes that id.
        mMyTaskId = mCurrentTaskId;
        SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.transFinTask();
    }

    @Override
    public void queryTaskSuccess(TaskBarBean result) {
        // The pull animation ends whether the page was accepted or rejected.
        if (mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 replaces the list and later pages append: a pull-up from 0 to 1 adds page 1's
            // tasks after page 0's.
            if (index == 0) {
                mTasks.clear();
            }
            mTasks.addAll(result.getData().getTasksList());
            mAdapter.notifyDataSetChanged();
        } else {
            // A rejected page lowers index again so the next pull-up asks for the same page; the
            // check keeps it from going below 0.
            if (index > 0) {
                index -= 1;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mTasks.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void queryCurrentTaskSuccess(CurrentTasksBean result) {
        // A non-zero code is handled like having no current task, so the bar is hidden.
        CurrentTasksBean.DataBean.CurrentTaskBean task = result.getCode() == 0 ? result.getData().getCurrentTask() : null;
        mLltCurrentTask.setVisibility(task == null ? View.GONE : View.VISIBLE);
        if (task != null) {
            mCurrentTaskId = String.valueOf(task.getTId());
            // Status "3" adds the waiting-for-confirmation note to the title and hides the finish
            // button, so the same task cannot be reported twice.
            boolean waiting = task.getStatus().equals("3");
            mTvCurrentTask.setText(getString(R.string.current_task) + task.getPubTitle() + (waiting ? "（等待用户确认）" : ""));
            mBtnFinishTask.setVisibility(waiting ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void receiveTaskSuccess(ResultBean result) {
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            // After a claim the list reloads from page 0 and the bar is queried again, so both
            // show the claim.
            index = 0;
            mPresenter.queryTask();
            mPresenter.queryCurrentTask();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            // Only the current task is queried again; its new status decides whether the button
            // still shows.
            mPresenter.queryCurrentTask();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // One handler serves every request, so it dismisses any mask left by a claim or a finish.
        SVProgressHUD.dismiss(getActivity());
        if (mListView.isRefreshing()) {
            mListView.onRefreshComplete();
            // index is lowered only while a pull is running, since only a pull changes it; a
            // failure at any other time leaves it as it is.
            if (index > 0) {
                index -= 1;
            }
        }
        if (mTasks.size() < 1) {
            mEmptyLayout.showEmpty();
        }
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }

    @Override
    public String getIndex() {
        // Page number sent as text: "2" asks for the third page.
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size, the shared maximum from BaseConstants.
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @Override
    public String getKeyWords() {
        // The task board sends no keyword, price sort or language filters, so these getters return
        // empty strings.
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
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getMyTaskId() {
        return mMyTaskId;
    }
}
