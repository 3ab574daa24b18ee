/*
 * Adapts a Kotlin Function1 to an androidx.lifecycle Observer. Each value from onChanged, null
 * included, goes straight to the function, and whatever it returns is dropped.
 */
package app.editor.timeline.blur;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

public final class BlurCallbackForwarder implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        callback.invoke(object);
    }

    public BlurCallbackForwarder(Function1 function1) {
        this.callback = function1;
    }
}
