/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer, so each emitted value goes
 * unchanged to that function after the function itself is null-checked.
 */
package app.autocut.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {

    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 tmp0 = callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }
}
