/*
 * Callback that receives a Bitmap, as passed to AppUtils.loadBitmap.
 */
package app.media2;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
}
