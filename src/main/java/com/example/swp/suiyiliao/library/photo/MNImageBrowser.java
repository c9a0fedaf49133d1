/*
 * Shows image addresses in a full-screen dialog, one per ViewPager page, with a white "n/total"
 * counter pinned at the bottom centre. The adapter creates pages on demand and loads them with
 * Glide. Tapping any image dismisses the dialog, and a page listener keeps the counter in step
 * with swiping.
 */
package com.example.swp.suiyiliao.library.photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A full-screen browser of pictures by address: swipe between them, tap one to close.
 */
public class MNImageBrowser {

    /**
     * Opens on the picture at position. view is the tapped thumbnail; type 0 is the one plain
     * style here.
     */
    public static void showImageBrowser(Context context, View view, int position, int type, final ArrayList<String> urls) {
        // Full-screen theme with no title bar, so the pager covers the whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        final TextView count = new TextView(context);
        count.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return v == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                // fitCenter scales the whole picture to fit the page without cropping; Glide loads
                // asynchronously, so the image can appear after the page does.
                Glide.with(container.getContext()).load(urls.get(i)).fitCenter().into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is captured from the enclosing method, which is why it is
                        // declared final.
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                // Detaches a page once ViewPager drops it from its kept range; the base
                // PagerAdapter provides no removal of its own.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so the third page of five shows as 3/5.
                count.setText((i + 1) + "/" + urls.size());
            }
        });
        // The position is a zero-based index into urls.
        pager.setCurrentItem(position);
        // Sets the counter for the opening page directly; for example, position 0 with four urls
        // shows 1/4.
        count.setText((position + 1) + "/" + urls.size());
        root.addView(pager);
        // Added after the pager so the counter is drawn on top of it.
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }
}
