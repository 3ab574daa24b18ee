/*
 * Calls a ValueTask and returns its value, turning any throwable into a non-fatal report and a
 * null result.
 */
package threading;

import java.util.concurrent.Callable;

import app.core.safe.ValueTask;
import app.media2.CoreUtils;

public final class SafeCallable implements Callable {
    public final ValueTask task;

    public SafeCallable(ValueTask task) {
        this.task = task;
    }

    public final Object call() {
        ValueTask task = this.task;
        Object result = null;
        // A null task returns null without reporting.
        if (task != null) {
            try {
                Object result2 = task.run();
                result = result2;
            } catch (Throwable error) {
                // Out-of-memory errors are reported twice: once as a non-fatal and once as OOM.
                // Callers then receive null.
                CoreUtils.reportNonFatalWithDefault(error, null, 2);
                if (error instanceof OutOfMemoryError) {
                    CoreUtils.reportOomError((OutOfMemoryError) error);
                }
            }
        }
        return result;
    }

}
