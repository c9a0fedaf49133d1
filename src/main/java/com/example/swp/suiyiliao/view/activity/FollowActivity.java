/*
 * Lists the users the signed-in user follows on the paged list of FanFollowBaseActivity. load
 * requests the follow list, and followListSuccess replaces or appends rows. Tapping a row's
 * control sends an unfollow request for that user. The tapped index travels in mPosition to
 * cancelFollowSuccess, which removes the row when the reply's code is 0.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FollowAdapter;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the follow button of a row unfollows that person.
 */
public class FollowActivity extends FanFollowBaseActivity {

    private List<FollowListBean.DataBean.MyAttentionListBean> mData = new ArrayList<>();
    private FollowAdapter mAdapter;
    private int mPosition;

    @Override
    protected int getTitleId() {
        return R.string.my_follows;
    }

    @Override
    protected int getEmptyId() {
        return R.string.no_follows;
    }

    @Override
    protected void load() {
        mPresenter.followList();
    }

    @Override
    protected void initData() {
        // The adapter is set before super.initData because the base class calls load there, and
        // the list reply writes through mAdapter.
        mAdapter = new FollowAdapter(this, mData, R.layout.item_fan_follow);
        mAdapter.setListener(new FollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //取消关注
                mPosition = position;
                // getOtherId in the base class returns this id, so cancelFollow acts on the tapped
                // user.
                mOtherId = String.valueOf(mData.get(position).getUserIdAttention());
                mPresenter.cancelFollow();
            }
        });
        mLvFanFollow.setAdapter(mAdapter);
        super.initData();
    }

    @Override
    public void followListSuccess(FollowListBean result) {
        if (replied(result.getCode(), result.getText())) {
            // Page 0, from the first load or a pull-down, replaces all rows. Later pages are
            // appended.
            if (mIndex == 0) {
                mData.clear();
            }
            if (result.getData().getMyAttentionList() != null) {
                mData.addAll(result.getData().getMyAttentionList());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            // The row is removed locally instead of reloading, so mIndex stays at the current
            // page.
            mData.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }
}
