/*
 * Adapts a Kotlin no-argument function to a Runnable, calling it each time run is invoked and
 * dropping its result.
 */
package app.ixnenor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallRunnable implements Runnable {
    public final Function0 call;

    @Override
    public final void run() {
        Function0 function0 = call;
        // A null function fails here with a Kotlin null-check exception rather than later at
        // invoke.
        Intrinsics.checkNotNullParameter(function0, "$call");
        function0.invoke();
    }

    public CallRunnable(Function0 function0) {
        this.call = function0;
    }
}
