/*
 * Task-card screen whose tabs are AllTaskFragment pages in a ViewPager. initData builds one
 * fragment for each "status" value ("-1", "0", "1", "2" and "3"). It then picks the tab titles and
 * the pages from the stored user type, so that both lists have the same length and order.
 * TabFragmentAdapter pairs each page with its title, and PagerSlidingTabStrip follows the pager.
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
import com.example.swp.suiyiliao.view.fragment.AllTaskFragment;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

//任务卡
public class TaskActivity extends BaseAppCompatActivity {
    /**
     * Pages in tab order. mPages.get(i) must match pageTitle[i].
     */
    private List<Fragment> mPages;

    private String[] pageTitle; //定义PagerSlidingTabStrip中的文字列表
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    private String mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.my_home_tase_card));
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

        //获取手机屏幕的分辨率等信息
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric); //获取屏幕信息
        //Fragment数据资源列表
        mPages = new ArrayList<>();
        Bundle bundleAll = new Bundle();
        // Pages differ only in their "status" argument. "-1" goes to the first page, which is
        // paired with the app_all title.
        bundleAll.putString("status", "-1");
        AllTaskFragment allTaskFragment = AllTaskFragment.newInstance();
        allTaskFragment.setArguments(bundleAll);

        Bundle bundle0 = new Bundle();
        bundle0.putString("status", "0");
        AllTaskFragment allTaskFragment0 = AllTaskFragment.newInstance();
        allTaskFragment0.setArguments(bundle0);

        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "1");
        AllTaskFragment allTaskFragment1 = AllTaskFragment.newInstance();
        allTaskFragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "2");
        AllTaskFragment allTaskFragment2 = AllTaskFragment.newInstance();
        allTaskFragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "3");
        AllTaskFragment allTaskFragment3 = AllTaskFragment.newInstance();
        allTaskFragment3.setArguments(bundle3);

        mPages.add(allTaskFragment);

        // Empty when the key is missing, and an empty value takes the five-tab branch.
        mUserType = SharedPreferencesHelper.getPrefString(this, "userType", "");
        //特殊用户没有待支付
        if (mUserType.equals("2") || mUserType.equals("4")) {
            // User types "2" and "4" get three tabs with statuses "-1", "2" and "3". For example,
            // type "4" gives mPages of size 3 and a title array of length 3. Every other type gets
            // all five statuses and narrower tab padding of 10.
            pageTitle = new String[]{getString(R.string.app_all), "进行中", getString(R.string.app_finished)};
        } else {
            pstsTabs.setTabPaddingLeftRight(10);
            pageTitle = new String[]{getString(R.string.app_all), "待支付", "待领取","进行中", getString(R.string.app_finished)};
            mPages.add(allTaskFragment0);
            mPages.add(allTaskFragment1);
        }
        // Statuses "2" and "3" are added after the branch, so they are the last two pages in both
        // layouts, matching the last two titles.
        mPages.add(allTaskFragment2);
        mPages.add(allTaskFragment3);


        vpPager.setAdapter(new TabFragmentAdapter(mPages, pageTitle, getSupportFragmentManager(), this));
        vpPager.setCurrentItem(0);
        //设置tab字体颜色
        pstsTabs.setTextColorResource(R.color.black_order);
        pstsTabs.setViewPager(vpPager);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields are filled here through TaskActivity$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
