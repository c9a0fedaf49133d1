/*
 * Lists the signed-in user's fans on the paged, pull-to-refresh list of FanFollowBaseActivity.
 * load asks the presenter for the fan list, and fanListSuccess replaces or appends rows in mData.
 * Tapping a row whose mark is not "1" sends a follow-back request. mPosition and mOtherId carry
 * the tapped row from the click through to addFollowSuccess.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FanAdapter;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝: a fan not followed back can be followed back from the row.
 */
public class FanActivity extends FanFollowBaseActivity {

    private List<FanListBean.DataBean.MyFansListBean> mData = new ArrayList<>();
    private FanAdapter mAdapter;
    private int mPosition;

    @Override
    protected int getTitleId() {
        return R.string.my_fans;
    }

    @Override
    protected int getEmptyId() {
        return R.string.no_fans;
    }

    @Override
    protected void load() {
        mPresenter.fanList();
    }

    @Override
    protected void initData() {
        // The adapter is set on the list before super.initData because the base class calls load
        // there, and the reply writes through mAdapter.
        mAdapter = new FanAdapter(this, mData, R.layout.item_fan_follow);
        mAdapter.setListener(new FanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //回粉
                if (!"1".equals(mData.get(position).getMark())) {
                    mPosition = position;
                    // getOtherId in the base class returns this value, so it must be set before
                    // addFollow is called.
                    mOtherId = String.valueOf(mData.get(position).getUserIdFans());
                    mPresenter.addFollow();
                }
            }
        });
        mLvFanFollow.setAdapter(mAdapter);
        super.initData();
    }

    @Override
    public void fanListSuccess(FanListBean result) {
        if (replied(result.getCode(), result.getText())) {
            // An mIndex of 0 means a first load or a pull-down, so the old rows are dropped. Later
            // pages are appended.
            if (mIndex == 0) {
                mData.clear();
            }
            if (result.getData().getMyFansList() != null) {
                mData.addAll(result.getData().getMyFansList());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addFollowSuccess(ResultBean result) {
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            // Once the row is marked "1", the click handler skips it, so the same fan cannot be
            // followed back twice from the list.
            mData.get(mPosition).setMark("1");
            mAdapter.notifyDataSetChanged();
        }
    }
}
