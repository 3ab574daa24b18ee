package com.instabug.library.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** Hears whether a bitmap was loaded. */
    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }
}
