/*
 * Receives the outcome of a screenshot started by a ScreenshotTask and reads the logger, activity
 * and recorder from that task.
 */
package app.usersteps;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.Objects;

import app.helpers.common.AppHelpers;
import app.screenshot.ScreenshotCapturer;
import threading.BackgroundExecutor;

public class ScreenshotCallback implements ScreenshotCapturer.Callback {
    public final ScreenshotTask parent;

    public ScreenshotCallback(ScreenshotTask screenshotTask) {
        this.parent = screenshotTask;
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        // The recorder's active flag is cleared first on both success and error, so it is reset
        // whatever the outcome.
        this.parent.event.active = false;
        AnalyticsLogger analyticsLogger = this.parent.manager;
        Activity activity = this.parent.activity;
        StepRecorder capturer = this.parent.event;
        Objects.requireNonNull(analyticsLogger);
        // Saving the bitmap is handed to a background task along with the recorder and activity.
        BackgroundExecutor.execute(new SaveScreenshotTask(analyticsLogger, capturer, bitmap, activity));
    }

    @Override
    public void onError(Throwable error) {
        this.parent.event.active = false;
        AppHelpers.logErrorWithMessage(error, AppHelpers.newStringBuilder("capturing VisualUserStep failed error: "), "IBG-Core");
        // On failure nothing is saved; the error is logged and the logger's keyboard actions are
        // cleared.
        AnalyticsLogger.clearKeyboardActions(this.parent.manager);
    }
}
