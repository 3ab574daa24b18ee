/*
 * Forwards capture events to a ScreenshotCallback: an error goes to onScreenshotFailed and a
 * captured bitmap goes to onScreenshotCaptured, unchanged and on the same thread.
 */
package app.screenshot.capture;

import android.graphics.Bitmap;

import app.capture.listener.CaptureListener;

public class ScreenshotCallbackAdapter implements CaptureListener {
    public final ScreenshotCallback callback;

    public ScreenshotCallbackAdapter(ScreenshotCallback screenshotCallback) {
        this.callback = screenshotCallback;
    }

    @Override
    public void onCaptureError(Throwable th) {
        this.callback.onScreenshotFailed(th);
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        this.callback.onScreenshotCaptured(bitmap);
    }
}
