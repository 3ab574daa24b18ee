/*
 * Lets a Kotlin Function1 act as a lifecycle Observer: onChanged checks that the stored function
 * is not null, then invokes it with the new value and ignores what it returns.
 */
package app.garnerex.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionObserver implements Observer {
    public final Function1 function;

    public LiveDataFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
