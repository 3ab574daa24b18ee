/*
 * Runs a wrapped task so that nothing it throws escapes the worker thread. Every throwable is
 * reported as a non-fatal, and out-of-memory errors are reported a second time.
 */
package threading;

import app.media2.CoreUtils;

public final class ExceptionHandlingRunnable implements Runnable {
    public final Runnable task;

    public ExceptionHandlingRunnable(Runnable task) {
        this.task = task;
    }

    public final void run() {
        OutOfMemoryError oom = null;
        try {
            // A null task is a no-op.
            Runnable task = this.task;
            if (task != null) {
                task.run();
            }
        } catch (Throwable throwable) {
            Throwable error = throwable;
            CoreUtils.reportNonFatalWithDefault(error, null, 2);
            // Keeps the throwable only if it is an OutOfMemoryError, so the extra OOM report fires
            // just for that type.
            if (!(error instanceof OutOfMemoryError)) {
                error = null;
            }

            oom = (OutOfMemoryError) error;
            if (oom != null) {
                CoreUtils.reportOomError(oom);
            }
        }

    }
}
