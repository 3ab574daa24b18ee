/*
 * Adapts a Kotlin Function0 to a Runnable, invoking the function each time run is called and
 * discarding its return value.
 */
package app.lantaren.options;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
    public final Function0 call;

    public InvokeRunnable(Function0 call) {
        this.call = call;
    }

    @Override
    public final void run() {
        Function0 call = this.call;
        Intrinsics.checkNotNullParameter(call, "$call");
        call.invoke();
    }
}
