package app.sdk.core.internal.utils.exceptions.handler.guard;

import app.core.diagnostics.errors.handling.common.impl.ExceptionHandler;
import app.core.safe.ValueTask;

/**
 * The SDK's guard around work that may fail: a failure goes to the reporter and the caller goes on
 * (with null, or the default it gives).
 */
public class Logger {
    public ExceptionHandler reporter = new ExceptionHandler();

    public Object execute(ValueTask<?> task) {
        try {
            return task.run();
        } catch (Exception e) {
            reporter.report(e);
            return null;
        }
    }

    public Object executeOrDefault(ValueTask<?> task, Object defaultValue) {
        Object result = execute(task);
        return result == null ? defaultValue : result;
    }
}
