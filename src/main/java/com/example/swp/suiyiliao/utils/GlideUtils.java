package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url cropped to the view; defaultRes shows while loading and when the load fails.
     */
    public void displayImage2(Context context, String url, int defaultRes, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .into(imageView);
    }
}
