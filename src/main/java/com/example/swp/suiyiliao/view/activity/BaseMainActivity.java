/*
 * Hosts three tab fragments under a RadioGroup: a task tab supplied by the subclass, news and
 * mine, plus a marquee of recent tasks. initData builds the fragments and requests the marquee
 * items. initListeners then selects the first tab, which adds and shows it through
 * onCheckedChanged. Switching tabs hides the current fragment and shows or adds the chosen one, so
 * each fragment keeps its state. The marquee is visible only on the task tab, and only once it
 * holds items.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.UPMarqueeView;
import com.example.swp.suiyiliao.iviews.IScrollingInfoView;
import com.example.swp.suiyiliao.presenter.ScrollingInfoPresenter;
import com.example.swp.suiyiliao.view.fragment.NewsFragment;
import com.example.swp.suiyiliao.view.fragment.UserMineFragment;

/**
 * 三种首页共用：任务吧、消息、我的三个标签，任务吧下方滚动显示最近发布和领取的任务
 */
public abstract class BaseMainActivity extends BaseAppCompatActivity implements IScrollingInfoView, RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed order: 0 task, 1 news, 2 mine. onCheckedChanged and showRoll rely on these indices.
     */
    private Fragment[] mFragments;
    private Fragment mCurrent;
    private UPMarqueeView mUpmvTaskNews;
    private RadioGroup mRgMainTab;

    //任务吧标签页
    protected abstract Fragment newTaskFragment();

    //滚动消息的样式："1" 用户，其他 翻译官
    protected abstract String getRollType();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mUpmvTaskNews = (UPMarqueeView) findViewById(R.id.upmv_task_news);
        mRgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mFragments = new Fragment[]{newTaskFragment(), NewsFragment.newInstance(), UserMineFragment.newInstance()};
        ScrollingInfoPresenter presenter = new ScrollingInfoPresenter();
        presenter.attachView(this);
        presenter.scrollingInfo();
    }

    @Override
    protected void initListeners() {
        // The listener is set before check, so the first selection goes through onCheckedChanged
        // and adds a fragment. mFragments must already be built at this point.
        mRgMainTab.setOnCheckedChangeListener(this);
        //切换角色后打开"我的"
        mRgMainTab.check(getIntent().getIntExtra("switch", 0) == 1 ? R.id.rb_tab_mine : R.id.rb_tab_task);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the task or news button falls through to the mine fragment.
        Fragment fragment = checkedId == R.id.rb_tab_task ? mFragments[0] : checkedId == R.id.rb_tab_news ? mFragments[1] : mFragments[2];
        // Choosing the tab already shown does nothing, so no empty transaction is committed.
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A fragment is added only the first time it is chosen. After that it is only shown
            // again.
            transaction.add(R.id.flt_main_content, fragment);
        }
        transaction.commit();
        mCurrent = fragment;
        showRoll();
    }

    private void showRoll() {
        // Example: on the news tab, or on the task tab before any items arrive, one of the checks
        // fails and the marquee is GONE.
        boolean show = mCurrent == mFragments[0] && mUpmvTaskNews.getChildCount() > 0;
        mUpmvTaskNews.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //标签页用 getActivity() 打开的页面，结果交给它们处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments that have been added receive the result. Tabs never opened are skipped.
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void scrollingInfoSuccess(ScrollingInfoBean bean) {
        if (bean.getCode() == 0) {
            mUpmvTaskNews.setViews(bean.getData().getQueryAllPublishTarns(), getRollType());
            // A single item has nothing to flip to, so flipping starts only with two or more.
            if (mUpmvTaskNews.getChildCount() > 1) {
                mUpmvTaskNews.startFlipping();
            }
            // Checked again here because the items may arrive after the task tab was already shown
            // with an empty marquee.
            showRoll();
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
