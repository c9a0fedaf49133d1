/*
 * Pager with exactly one page, a BigImagesFragment built from the fileList string; getItem ignores
 * its position because getCount always returns 1.
 */
package com.example.swp.suiyiliao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.swp.suiyiliao.view.fragment.BigImagesFragment;

public class ImagePagerAdapter extends FragmentPagerAdapter {

    public String fileList;

    public ImagePagerAdapter(FragmentManager fm, String fileList) {
        super(fm);
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return BigImagesFragment.newInstance(fileList);
    }
}
