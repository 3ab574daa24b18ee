package app.plus.detail;

import x.e.y.d;

/**
 * Shared no-op consumer for errors. Any Throwable passed in is dropped without logging.
 */
public final class ErrorIgnorer implements d {
    public static final ErrorIgnorer INSTANCE;
    static {
        ErrorIgnorer errorIgnorer = new ErrorIgnorer();
        INSTANCE = errorIgnorer;
    }

    @Override
    public final void accept(Object value) {
        final Throwable error = (Throwable)value;
    }
}
