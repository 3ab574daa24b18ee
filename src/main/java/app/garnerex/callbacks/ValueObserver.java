/*
 * Turns a Kotlin Function1 into an androidx Observer whose onChanged calls the function with each
 * emitted value and discards the function's return value.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer {
    public final Function1 function;

    public ValueObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
