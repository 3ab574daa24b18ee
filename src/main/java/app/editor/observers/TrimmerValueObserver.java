package app.editor.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Exposes a Kotlin function as a LiveData Observer. Each emitted value goes to the callback as is,
 * and its return value is discarded.
 */
public final class TrimmerValueObserver implements Observer {
    public final Function1 callback;

    public TrimmerValueObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        callback.invoke(value);
    }
}
