/*
 * Runnable that starts a screenshot of the activity and hands the result to a ScreenshotCallback.
 */
package app.usersteps;

import android.app.Activity;

import app.screenshot.ScreenshotCapturer;

public class ScreenshotTask implements Runnable {
    public final Activity activity;
    public final StepRecorder event;
    public final AnalyticsLogger manager;

    public ScreenshotTask(AnalyticsLogger analyticsLogger, Activity activity, StepRecorder stepRecorder) {
        this.manager = analyticsLogger;
        this.activity = activity;
        this.event = stepRecorder;
    }

    @Override
    public void run() {
        // The callback keeps this task to reach its logger, activity and recorder.
        ScreenshotCapturer.capture(this.activity, new ScreenshotCallback(this));
    }
}
