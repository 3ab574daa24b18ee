/*
 * Wraps a Kotlin Function1 as an androidx.lifecycle Observer. The function's return value is
 * ignored, and any exception it throws reaches whoever dispatched the change.
 */
package app.editor.timeline.blur;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

public final class BlurCallbackObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        // Each change, null included, goes to the callback unchanged.
        callback.invoke(object);
    }

    public BlurCallbackObserver(Function1 function1) {
        this.callback = function1;
    }
}
