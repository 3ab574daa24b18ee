// Stand-in for the Zomato photo filters library (not served): the steps below map each pixel's channels
// through a function; alpha is kept.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public abstract class PixelSubFilter implements SubFilter {

    /** The new colour of one pixel, from its channels (0-255). */
    protected abstract int apply(int red, int green, int blue, int alpha);

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            pixels[i] = apply((color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, color >>> 24);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    protected static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    protected static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
