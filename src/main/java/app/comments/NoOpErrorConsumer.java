/*
 * Takes a value expected to be a Throwable and does nothing with it; the single shared INSTANCE
 * serves all callers.
 */
package app.comments;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Object> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Object value) {
        // The cast throws ClassCastException for a non-Throwable value.
        Throwable th = (Throwable) value;
    }
}
