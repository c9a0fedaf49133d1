/*
 * Opens a full-screen dialog holding a ViewPager over the drawables in BaseConstants' Images
 * array, starting at a given index. Tapping any page dismisses the dialog.
 */
package com.example.swp.suiyiliao.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Full-screen picture browsing.
 */
public class PhotoUtil {

    /**
     * Shows the pictures of BaseConstants.Images full screen from the given index; they are swiped
     * through and a tap closes the browser.
     */
    public static void imageBrower2(Context context, int index) {
        // The array is read once here, and the adapter keeps this reference for the life of the
        // dialog.
        final Drawable[] images = BaseConstants.getInstance(context).Images;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by their own view, because instantiateItem returns the ImageView
                // it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page the pager asks for. destroyItem removes it
                // again when the pager drops that page.
                ImageView image = new ImageView(container.getContext());
                image.setImageDrawable(images[position]);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The adapter is set first so the pager knows the page count when it moves to the index.
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
