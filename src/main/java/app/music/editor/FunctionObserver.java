/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each emitted value, including null,
 * is forwarded unchanged to that function.
 */
package app.music.editor;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }
}
