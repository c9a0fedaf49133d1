/*
 * Draws the window's decor view, status bar area included, into a new ARGB bitmap.
 */
package com.example.swp.suiyiliao.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen pictures.
 */
public class ScreenUtils {

    /**
     * A picture of the whole window, status bar area included.
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero size. Before layout, the
        // result is a blank 1x1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
