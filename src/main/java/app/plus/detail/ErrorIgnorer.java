/*
 * Shared RxJava Throwable consumer whose accept does nothing, so any error routed here is dropped
 * without logging or rethrowing.
 */
package app.plus.detail;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE;
    static {
        ErrorIgnorer errorIgnorer = new ErrorIgnorer();
        INSTANCE = errorIgnorer;
    }

    @Override
    public final void accept(Throwable error) {
    }
}
