/*
 * Observer that forwards each value it receives to a stored Kotlin function; the function is
 * null-checked on every call, so a null one throws only when a change arrives.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SourceObserver implements Observer {
    public final Function1 function;

    public SourceObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
