/*
 * Shows orders in three swipeable tabs (all, ongoing, finished) using the same layout as
 * OrderActivity. Here all three tabs are instances of AllOrdersFragment, each given a "payStatus"
 * argument of "-1", "0" or "1". initToolbar sets the title, initListeners makes the title bar's
 * left button close the screen, and initData builds the fragments, passes them with their titles
 * to a TabFragmentAdapter on the ViewPager and links the tab strip to that pager. The order in
 * which pages are added must match the order of pageTitle, because both are read by index.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TabFragmentAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.PagerSlidingTabStrip;
import com.example.swp.suiyiliao.view.fragment.AllOrdersFragment;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.psts_tabs)
    PagerSlidingTabStrip mPstsTabs;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;

    private String[] pageTitle;
    private List<Fragment> mPages;
    private String mUserType;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as OrderActivity, so the view ids bound above are the same ones.
        return R.layout.activity_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.my_home_my_order));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        mPages = new ArrayList<>();

        // Each fragment gets its own Bundle; "payStatus" is the only value that tells the three
        // instances apart.
        Bundle bundle_all = new Bundle();
        bundle_all.putString("payStatus", "-1");
        AllOrdersFragment allOrdersFragment = AllOrdersFragment.newInstance();
        allOrdersFragment.setArguments(bundle_all);

        Bundle bundle_payStatus_0 = new Bundle();
        bundle_payStatus_0.putString("payStatus", "0");
        AllOrdersFragment fragment_pay_0 = AllOrdersFragment.newInstance();
        fragment_pay_0.setArguments(bundle_payStatus_0);

        Bundle bundle_payStatus_1 = new Bundle();
        bundle_payStatus_1.putString("payStatus", "1");
        AllOrdersFragment fragment_pay_1 = AllOrdersFragment.newInstance();
        fragment_pay_1.setArguments(bundle_payStatus_1);

        // The order of adding sets the tab order: tab 0 carries "-1" (all), tab 1 carries "0"
        // (ongoing) and tab 2 carries "1" (finished).
        mPages.add(allOrdersFragment);
        mPages.add(fragment_pay_0);
        mPages.add(fragment_pay_1);

        // Titles in the same index order as mPages.
        pageTitle = new String[3];

        pageTitle[0] = getString(R.string.app_all);
        pageTitle[1] = getString(R.string.app_ongoing);
        pageTitle[2] = getString(R.string.app_finished);

        // The adapter gets the pages, their titles and the support fragment manager; the pager
        // opens on tab 0.
        mVpPager.setAdapter(new TabFragmentAdapter(mPages, pageTitle, getSupportFragmentManager(), this));
        mVpPager.setCurrentItem(0);

        mPstsTabs.setTextColorResource(R.color.black_order);

        // Links the strip to the pager once the pager has its adapter, so the tabs follow swipes
        // and taps select pages.
        mPstsTabs.setViewPager(mVpPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
