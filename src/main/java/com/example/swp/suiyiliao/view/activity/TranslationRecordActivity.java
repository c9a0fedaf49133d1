/*
 * Shows the transaction records screen, reusing the activity_order layout. It has two pages, wage
 * records and then withdrawal records, in a ViewPager driven by a tab strip. initToolbar and
 * initListeners both use mTitleBar, so they rely on initViews having set it first.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TabFragmentAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.PagerSlidingTabStrip;
import com.example.swp.suiyiliao.view.fragment.WagesRecordFragment;
import com.example.swp.suiyiliao.view.fragment.WithdrawalsRecordFragment;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录: wage records and withdrawal records in two tabs, on the activity_order layout.
 */
public class TranslationRecordActivity extends BaseAppCompatActivity {

    private TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.transaction_record));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without setting any result.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Page order must match the titles array below: tab 0 is wages and tab 1 is withdrawals.
        List<Fragment> pages = new ArrayList<>();
        pages.add(WagesRecordFragment.newInstance());
        pages.add(WithdrawalsRecordFragment.newInstance());
        String[] titles = {getString(R.string.wages_record), getString(R.string.withdrawals_record)};
        ViewPager pager = (ViewPager) findViewById(R.id.vp_pager);
        pager.setAdapter(new TabFragmentAdapter(pages, titles, getSupportFragmentManager(), this));
        ((PagerSlidingTabStrip) findViewById(R.id.psts_tabs)).setViewPager(pager);
    }
}
