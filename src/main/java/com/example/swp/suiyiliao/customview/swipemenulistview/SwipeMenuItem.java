/*
 * Holds the settings of one swipe-menu button; the list reads them when it builds the button's
 * view, and nothing here draws or checks them.
 */
package com.example.swp.suiyiliao.customview.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a background, a width in pixels and a title and/or an icon.
 */
public class SwipeMenuItem {
    private Drawable mBackground;
    /**
     * Width in pixels; it adds to the row's menu width, so a zero-width item adds no room.
     */
    private int mWidth;
    private String mTitle;
    /**
     * Defaults to 16 sp.
     */
    private int mTitleSize = 16;
    private int mTitleColor;
    /**
     * Drawable resource id; 0 means no icon is shown.
     */
    private int mIcon;

    /**
     * The context is neither stored nor used.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * A null title means the button shows no text.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    public int getIcon() {
        return mIcon;
    }
}
