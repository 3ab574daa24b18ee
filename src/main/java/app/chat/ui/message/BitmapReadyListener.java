/*
 * Takes the bitmap loaded for an ImageLoadRunnable and queues a BitmapSetRunnable on the main
 * thread to show it. A failed load does nothing, so the view keeps its current image.
 */
package app.chat.ui.message;

import android.graphics.Bitmap;

import com.instabug.library.util.BitmapUtils;

import threading.BackgroundExecutor;

public class BitmapReadyListener implements BitmapUtils.OnBitmapReady {

    public final ImageLoadRunnable owner;

    public BitmapReadyListener(ImageLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BackgroundExecutor.runOnMainThread(new BitmapSetRunnable(this, bitmap));
    }

    @Override
    public void onBitmapFailedToLoad() {

    }
}
