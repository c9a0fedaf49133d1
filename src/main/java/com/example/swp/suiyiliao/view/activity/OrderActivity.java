/*
 * Shows the user's orders in three swipeable tabs (all, ongoing, finished), with each tab a
 * different fragment type: AllOrderFragment, NeedPayFragment and CompletedFragment. initToolbar
 * sets the title, initListeners makes the title bar's left button close the screen, and initData
 * builds the pages and titles, hands them to a TabFragmentAdapter on the ViewPager and links the
 * PagerSlidingTabStrip to that pager. The fragments and titles live in parallel collections, so
 * the position of a page in mPages must match its title in pageTitle.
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
import com.example.swp.suiyiliao.view.fragment.AllOrderFragment;
import com.example.swp.suiyiliao.view.fragment.CompletedFragment;
import com.example.swp.suiyiliao.view.fragment.NeedPayFragment;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Tab titles indexed the same way as mPages.
     */
    private String[] pageTitle;
    private List<Fragment> mPages;
    private AllOrderFragment fragment1;
    private NeedPayFragment fragment2;
    private CompletedFragment fragment3;

    @Override
    protected int getLayoutId() {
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

        // Each tab gets its own fragment type, which decides which orders that tab shows.
        fragment1 = new AllOrderFragment();
        fragment2 = new NeedPayFragment();
        fragment3 = new CompletedFragment();

        mPages.add(fragment1);
        mPages.add(fragment2);
        mPages.add(fragment3);

        // Three titles, in the same order as the three pages added above.
        pageTitle = new String[3];

        pageTitle[0] = getString(R.string.app_all);
        pageTitle[1] = getString(R.string.app_ongoing);
        pageTitle[2] = getString(R.string.app_finished);

        // The adapter gets the pages, their titles and the support fragment manager; the pager
        // opens on the first tab, "all".
        vpPager.setAdapter(new TabFragmentAdapter(mPages, pageTitle, getSupportFragmentManager(), this));
        vpPager.setCurrentItem(0);

        pstsTabs.setTextColorResource(R.color.black_order);

        // Links the strip to the pager once the pager has its adapter, so the tabs follow swipes
        // and taps select pages.
        pstsTabs.setViewPager(vpPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
