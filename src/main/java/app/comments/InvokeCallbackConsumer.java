/*
 * Ignores the emitted value and runs an optional no-argument callback instead.
 */
package app.comments;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackConsumer implements Consumer<Object> {
    public final Function0<Unit> $callback;

    public InvokeCallbackConsumer(Function0<Unit> function0) {
        this.$callback = function0;
    }

    @Override
    public final void accept(Object value) {
        Function0<Unit> function0 = this.$callback;
        // With a null callback, every emission does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
