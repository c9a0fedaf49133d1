/*
 * Pager adapter with exactly one page, a ShowPicturesFragment built from the whole fileList
 * string.
 */
package com.example.swp.suiyiliao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.swp.suiyiliao.view.fragment.ShowPicturesFragment;

public class ShowPictureAdapter extends FragmentPagerAdapter {


    public String fileList;

    public ShowPictureAdapter(FragmentManager fm, String fileList) {
        super(fm);
        this.fileList = fileList;
    }


    @Override
    public int getCount() {
        // The page count is fixed at one, so getItem is only asked for position 0.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return ShowPicturesFragment.newInstance(fileList);

    }


}
