/*
 * Makes a blurred, downscaled copy of a bitmap. It is shrunk first, then averaged across rows and
 * down columns by two calls to the same one-dimensional box blur, each of which writes its output
 * transposed.
 */
package com.example.swp.suiyiliao.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap, for frosted backgrounds.
 */
public class BlurUtil {

    /**
     * Shrinks the bitmap by scaleRatio, then box-blurs it with blurRadius pixels.
     */
    public static Bitmap doBlur(Bitmap origin, int scaleRatio, int blurRadius) {
        if (origin == null) {
            return null;
        }
        // Ratios below 1 are treated as 1, and each side keeps at least one pixel, so a
        // 3-pixel-wide bitmap at ratio 4 becomes 1 pixel wide.
        int ratio = Math.max(1, scaleRatio);
        int width = Math.max(1, origin.getWidth() / ratio);
        int height = Math.max(1, origin.getHeight() / ratio);
        Bitmap small = Bitmap.createScaledBitmap(origin, width, height, true);
        // A radius under 1 returns just the scaled copy, unblurred.
        if (blurRadius < 1) {
            return small;
        }
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows and writes them transposed, so two passes cover both directions.
        boxBlur(pixels, temp, width, height, blurRadius);
        // Width and height are swapped because temp holds the transposed image, and this second
        // transpose restores the original layout.
        boxBlur(temp, pixels, height, width, blurRadius);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the row ends, so n varies: at x = 0 with radius 2 it
                // spans pixels 0..2 and n is 3.
                for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius); i++) {
                    int p = in[row + i];
                    // The unsigned shift keeps alpha in 0..255 despite the sign bit.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division, which rounds down, and the
                // result is stored column-major, transposing the image.
                out[x * height + y] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
