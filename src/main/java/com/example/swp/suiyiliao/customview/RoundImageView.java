/*
 * Makes RoundedImageView available under the name RoundImageView, passing every constructor
 * straight through and adding no behaviour of its own.
 */
package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.example.swp.suiyiliao.utils.RoundedImageView;

/**
 * The rounded picture tile under the name the feedback list uses.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
