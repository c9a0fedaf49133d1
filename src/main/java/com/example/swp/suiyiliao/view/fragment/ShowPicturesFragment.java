/*
 * Shows the pictures whose addresses arrive comma-separated in the "fileList" argument, one
 * ImageView tile per address in the AbsListView lv_pictures, each loaded by Glide. newInstance, or
 * withFiles for a subclass, must set that argument before the view is built, because initView
 * reads it from getArguments() without a null check.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pictures of fileList (addresses joined by commas) as small tiles.
 */
public class ShowPicturesFragment extends BaseFragment {
    /**
     * Row layout handed to the adapter; it must hold an ImageView with id iv_picture, because
     * convert casts that view. Subclasses may set another layout here.
     */
    protected int mItemLayout = R.layout.item_picture;

    public static ShowPicturesFragment newInstance(String fileList) {
        return withFiles(new ShowPicturesFragment(), fileList);
    }

    /**
     * Generic so a subclass factory gets its own type back; it stores fileList under the same
     * "fileList" key that initView reads.
     */
    static <F extends ShowPicturesFragment> F withFiles(F fragment, String fileList) {
        Bundle args = new Bundle();
        args.putString("fileList", fileList);
        fragment.setArguments(args);
        return fragment;
    }

    public ShowPicturesFragment() {
        setRootView(R.layout.fragment_show_pictures);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View root) {
        String fileList = getArguments().getString("fileList");
        // A null or empty argument gives no tiles. Otherwise the text is split on commas:
        // "a.jpg,b.jpg" gives two tiles, and "a.jpg," gives one, since split drops trailing empty
        // strings.
        List<String> files = TextUtils.isEmpty(fileList) ? new ArrayList<String>() : Arrays.asList(fileList.split(","));
        AbsListView lvPictures = $(R.id.lv_pictures);
        lvPictures.setAdapter(new CommonAdapter<String>(getActivity(), files, mItemLayout) {
            @Override
            public void convert(ViewHolder holder, String url) {
                // The default_error image shows while the picture loads and stays if the load
                // fails.
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .into((ImageView) holder.getView(R.id.iv_picture));
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
