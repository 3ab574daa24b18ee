package app.screenshot.capture;

/**
 * Asks for the screenshot once the screen-capture permission's dialog has gone (ScreenshotCapturer
 * posts it with a delay after the answer).
 */
public final class ScreenTracker implements Runnable {
    public final ScreenshotCapturer capturer;
    public final ScreenshotCallback callback;

    public ScreenTracker(ScreenshotCapturer capturer, ScreenshotCallback callback) {
        this.capturer = capturer;
        this.callback = callback;
    }

    @Override
    public void run() {
        capturer.requestScreenshot(callback);
    }
}
