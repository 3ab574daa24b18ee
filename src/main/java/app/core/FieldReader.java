/*
 * Reads a field reflectively, sending any exception from Field.get to one shared Logger that is
 * built once with an ExceptionHandler as its reporter.
 */
package app.core;

import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;
import app.core.diagnostics.errors.handling.common.impl.ExceptionHandler;

import java.lang.reflect.Field;

public abstract class FieldReader {

    public static final Logger handler;

    static {
        Logger logger = new Logger();
        logger.reporter = new ExceptionHandler();
        handler = logger;
    }

    public static Object getFieldValue(Field f, Object obj) {
        Logger logger = handler;
        Object returnedValue;
        try {
            returnedValue = f.get(obj);
        } catch (Exception e) {
            logger.reporter.report(e);
            // After a failure the caller gets null, the same result as a field that holds null.
            returnedValue = null;
        }
        return returnedValue;
    }
}
