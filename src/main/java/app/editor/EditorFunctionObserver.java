/*
 * Wraps a Kotlin one-argument function as a lifecycle Observer. Each value the observed data emits
 * is passed unchanged to that function, after a null check on the function.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class EditorFunctionObserver implements Observer {
    public final Function1 callback;

    public EditorFunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 tmp0 = callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }
}
