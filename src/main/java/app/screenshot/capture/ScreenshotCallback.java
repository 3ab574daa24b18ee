package app.screenshot.capture;

import android.graphics.Bitmap;

/** Hears the end of a screenshot that ScreenshotCapturer asked for: the bitmap, or why there is none. */
public interface ScreenshotCallback {
    void onScreenshotCaptured(Bitmap bitmap);

    void onScreenshotFailed(Throwable error);
}
