/*
 * Runnable that records a keyboard shown or hidden event against the logger's current step.
 */
package app.usersteps;

import java.util.Objects;

import app.capture.util.SdkUtils;

public final class KeyboardEventTask implements Runnable {
    public final boolean isVisible;
    public final AnalyticsLogger logger;

    public KeyboardEventTask(AnalyticsLogger analyticsLogger, boolean isVisible) {
        this.logger = analyticsLogger;
        this.isVisible = isVisible;
    }

    @Override
    public final void run() {
        AnalyticsLogger analyticsLogger = this.logger;
        boolean visible = this.isVisible;
        // A null logger fails here, outside the try, so that error is not caught below.
        Objects.requireNonNull(analyticsLogger);
        try {
            analyticsLogger.recordKeyboardVisibilityEvent(analyticsLogger.getCurrentStep(), visible);
        } catch (Exception e) {
            // Other failures are reported as non-fatal and not rethrown.
            SdkUtils.reportNonFatalError(e, "couldn't log keyboard event", 0);
        }
    }
}
