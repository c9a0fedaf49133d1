/*
 * Supplies a ViewPager with fragments from a list and tab titles from a parallel array, matched by
 * index.
 */
package com.example.swp.suiyiliao.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment per tab, titled by the same index.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null array or a position past its end gives an empty title, so 3
        // fragments with 2 titles leave the third tab blank.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
