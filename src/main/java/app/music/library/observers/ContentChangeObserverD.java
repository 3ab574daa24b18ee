/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each value reaching onChanged is
 * handed unchanged to callback, and the function's result is discarded.
 */
package app.music.library.observers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ContentChangeObserverD implements Observer {
    public final Function1 callback;

    public ContentChangeObserverD(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        // A null callback fails here, on the first update, not when the observer is built.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
