/*
 * Adapts a Kotlin one-argument function to an androidx LiveData Observer: every onChanged value,
 * null included, is passed to the stored function and its result is dropped.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {
    public final Function1 function;

    public ChangeObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
