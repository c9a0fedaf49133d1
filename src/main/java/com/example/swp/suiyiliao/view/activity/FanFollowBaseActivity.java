/*
 * Base for the fan and follow list screens. It builds a pull-to-refresh list with an EmptyLayout,
 * attaches a FanFollowPresenter and leaves three things to subclasses: the title, the empty text
 * and the request made in load. Pulling down resets mIndex to 0 and pulling up adds one before
 * calling load. The IFanFollowView getters expose the user id, page index, page size and other
 * user's id. Every success callback is empty here, so subclasses override only the ones their
 * requests produce.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EmptyLayout;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * The fans or follows list of FanActivity and FollowActivity: pages of 10, pull down to reload,
 * pull up for the next page.
 */
public abstract class FanFollowBaseActivity extends BaseAppCompatActivity implements IFanFollowView,
        PullToRefreshBase.OnRefreshListener2 {

    protected PullToRefreshListView mLvFanFollow;
    protected FanFollowPresenter mPresenter;
    protected EmptyLayout mEmptyLayout;
    /**
     * Zero-based page number. 0 tells subclasses to replace their rows instead of appending.
     */
    protected int mIndex = 0;
    /**
     * Empty until a subclass copies a tapped row's user id into it before a follow or unfollow
     * request.
     */
    protected String mOtherId = "";
    private String mUserId;

    protected abstract int getTitleId();

    protected abstract int getEmptyId();

    protected abstract void load();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_follow;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLvFanFollow = (PullToRefreshListView) findViewById(R.id.lv_fan_follow);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(getTitleId()));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The user id is read from preferences once per screen creation. It is empty if no
        // "userID" was ever saved.
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mPresenter = new FanFollowPresenter(this);
        mPresenter.attachView(this);
        // The empty view wraps the inner ListView from getRefreshableView, not the pull-to-refresh
        // wrapper.
        mEmptyLayout = new EmptyLayout(this, mLvFanFollow.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(getEmptyId()));
        mEmptyLayout.showEmpty();
        // load runs last because subclass load calls mPresenter, which exists and is attached only
        // from the lines above.
        load();
    }

    @Override
    protected void initListeners() {
        // Mode.BOTH enables both pull gestures, which arrive as onPullDownToRefresh and
        // onPullUpToRefresh.
        mLvFanFollow.setMode(PullToRefreshBase.Mode.BOTH);
        mLvFanFollow.setOnRefreshListener(this);
    }

    /** Stops the refresh indicator; true when the reply can be shown. */
    protected boolean replied(int code, String text) {
        // The check is needed because the first load from initData starts without a refresh
        // indicator.
        if (mLvFanFollow.isRefreshing()) {
            mLvFanFollow.onRefreshComplete();
        }
        // For a non-zero code, the server's text is shown and false is returned, so the caller
        // leaves its rows as they are.
        if (code != 0) {
            ToastUtils.showShort(this, text);
        }
        return code == 0;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        load();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Each pull-up asks for the next page. For example, mIndex 0 becomes 1 and getIndex then
        // returns "1".
        mIndex += 1;
        load();
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        // The page size is the same constant for both subclasses, sent as a string.
        return String.valueOf(BaseConstants.PAGES_DISPLAY_MAX_NUMBER);
    }

    @Override
    public String getOtherId() {
        return mOtherId;
    }

    @Override
    public String getRoomId() {
        // This screen has no room, so the interface gets an empty string.
        return "";
    }

    @Override
    public void fanListSuccess(FanListBean bean) {
    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean bean) {
    }

    @Override
    public void followListSuccess(FollowListBean bean) {
    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean bean) {
    }

    @Override
    public void addFollowSuccess(ResultBean resultBean) {
    }

    @Override
    public void cancelFollowSuccess(ResultBean resultBean) {
    }

    @Override
    public void isAttentionSuccess(AttentionBean bean) {
    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean bean) {
    }

    @Override
    public void onFailure(String message) {
        // A failure also ends any running pull gesture, like replied does, before the network
        // message is shown.
        if (mLvFanFollow.isRefreshing()) {
            mLvFanFollow.onRefreshComplete();
        }
        NetWorkLinstener.noWorkOrlangTime(this);
    }
}
