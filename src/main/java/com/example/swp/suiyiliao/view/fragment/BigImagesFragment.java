package com.example.swp.suiyiliao.view.fragment;

import com.example.swp.suiyiliao.R;

/**
 * The pictures of fileList (addresses joined by commas) one below the other at full width.
 */
public class BigImagesFragment extends ShowPicturesFragment {

    public static BigImagesFragment newInstance(String fileList) {
        return withFiles(new BigImagesFragment(), fileList);
    }

    public BigImagesFragment() {
        setRootView(R.layout.fragment_big_images);
        mItemLayout = R.layout.item_big_picture;
    }
}
