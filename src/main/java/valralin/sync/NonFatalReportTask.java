/*
 * Keeps the four values of one report as final fields, set once in the constructor, and passes
 * them unchanged to SdkUtils.submitNonFatal on whatever thread runs the task.
 */
package valralin.sync;

import app.capture.util.SdkUtils;

/**
 * Submits one non-fatal with the SDK frame it was reported from.
 */
public final class NonFatalReportTask implements Runnable {

    public final Throwable throwable;
    public final StackTraceElement executionPoint;
    public final String message;
    public final int level;

    public NonFatalReportTask(Throwable throwable, StackTraceElement executionPoint, String message, int level) {
        this.throwable = throwable;
        this.executionPoint = executionPoint;
        this.message = message;
        this.level = level;
    }

    @Override
    public void run() {
        SdkUtils.submitNonFatal(throwable, executionPoint, message, level);
    }
}
