/*
 * Lists the stored user's transaction records in a pull-to-refresh list that pages in both
 * directions. initData attaches RecordPresenter and posts the first transactionRecord request 300
 * ms later; pull-down resets index to 0 and pull-up advances it. transactionRecordSuccess clears
 * mData on page 0, appends any returned rows and notifies TransactionRecordAdapter. An error code
 * rolls a pull-up's index back and shows the result text. The IRecordView getters expose the user
 * id, page index, a page size of 10 and a fixed mark of 2.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TransactionRecordAdapter;
import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.IRecordView;
import com.example.swp.suiyiliao.presenter.RecordPresenter;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:工资记录
 */

public class WagesRecordFragment extends BaseFragment implements
        IRecordView, PullToRefreshBase.OnRefreshListener2{

    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;

    /**
     * Page number of the latest request; pull-up adds one and an error or failure takes one away,
     * never below 0.
     */
    private int index = 0;
    /**
     * Page size reported through getNumber.
     */
    private final int number = 10;

    private String mUserId;
    private EmptyLayout mEmptyLayout;
    private RecordPresenter mPresenter;
    private TransactionRecordAdapter mAdapter;
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;

    public static WagesRecordFragment newInstance(){
        return new WagesRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRootView(R.layout.fragment_transaction_record);

        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter = new RecordPresenter(getActivity());
        mPresenter.attachView(this);

        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");

        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);

        // Placeholder laid over the inner ListView, shown at once and again whenever mData ends up
        // empty after a response.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        mEmptyLayout.showEmpty();

        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);
        // The refreshing indicator is set only while the list is still bound; the request runs
        // either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLvTranslation != null) {
                    mLvTranslation.setRefreshing();
                }
                mPresenter.transactionRecord();
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /*********************************** 网络回调 *****************************************/
    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        return String.valueOf(number);
    }

    @Override
    public String getMark() {
        // This fixed mark is where this fragment's query differs from WithdrawalsRecordFragment,
        // which returns 6.
        return "2";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        // Code 0 is success and page 0 replaces the rows; any other code shows the result text and
        // steps index back, so a failed page 3 returns it to 2.
        if (result.getCode() == 0) {
            if (index == 0) {
                mData.clear();
            }
            // A null or empty log list adds nothing, yet the adapter is still notified, so an
            // empty page-0 result clears the list and the empty message shows.
            if (result.getData().getQbChargeCostLog() != null
                    && result.getData().getQbChargeCostLog().size() > 0) {
                mData.addAll(result.getData().getQbChargeCostLog());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (index > 0) {
                index -= 1;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if(mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // A failure stops the indicator and steps a pull-up's index back; rows already shown are
        // left unchanged.
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        if (index > 0) {
            index -= 1;
        }
        NetWorkLinstener.isHasNetWork(getActivity());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 0 so the next success replaces mData.
        index = 0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page, which the next success appends.
        index += 1;
        mPresenter.transactionRecord();
    }
}
