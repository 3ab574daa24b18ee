/*
 * Starts screen captures and routes their results back to a caller. handleProjectionResult keeps
 * the projection intent. requestScreenshot stores the callback and starts ScreenshotCaptureService
 * from the current activity, passing that intent along. Each instance subscribes itself to the
 * event bus when it is built, so capture results come back through accept. The most recently
 * stored callback receives them.
 */
package app.screenshot.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.events.EventBus;
import app.session.model.CaptureResult2;
import app.tracking.steps.activity.ActivityTracker;
import io.reactivex.functions.Consumer;

public class ScreenshotCapturer implements Consumer {
    public static final ScreenshotCapturer INSTANCE = new ScreenshotCapturer();
    public Intent projectionIntent;
    public ScreenshotCallback resultCallback;

    /**
     * Result code 0 with a bitmap reports success, and code 1 with an error reports failure. Any
     * other code, a missing bitmap or error, or no stored callback drops the result silently.
     */
    @Override
    public void accept(Object result) throws Exception {
        CaptureResult2 captureResult2 = (CaptureResult2) result;
        if (this.resultCallback != null) {
            int resultCode = captureResult2.resultCode;
            if (resultCode != 0) {
                if (resultCode == 1 && captureResult2.error != null) {
                    this.resultCallback.onScreenshotFailed(captureResult2.error);
                    return;
                }
                return;
            }
            if (captureResult2.bitmap != null) {
                this.resultCallback.onScreenshotCaptured(captureResult2.bitmap);
            }
        }
    }

    /**
     * A non-OK result or a null intent clears the stored projection intent. When granted, a
     * ScreenTracker holding this capturer and the callback is posted to run 500 ms later.
     */
    public void handleProjectionResult(int resultCode, Intent intent, boolean granted, ScreenshotCallback screenshotCallback) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            this.projectionIntent = null;
        } else {
            this.projectionIntent = intent;
        }
        if (granted && screenshotCallback != null) {
            new Handler().postDelayed(new ScreenTracker(this, screenshotCallback), 500L);
        }
    }

    public void requestScreenshot(ScreenshotCallback screenshotCallback) {
        this.resultCallback = screenshotCallback;
        Activity a2 = ActivityTracker.getCurrentActivity();
        if (a2 != null) {
            Intent intent = this.projectionIntent;
            int i = ScreenshotCaptureService.c;
            Intent intent2 = new Intent(a2, (Class<?>) ScreenshotCaptureService.class);
            intent2.putExtra("instabug.intent.extra.MEDIA_PROJ_INTENT", intent);
            a2.startService(intent2);
        }
    }

    public ScreenshotCapturer() {
        EventBus.getInstance().subscribe(this);
    }
}
