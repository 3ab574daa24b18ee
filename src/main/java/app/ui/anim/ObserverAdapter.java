/*
 * Wraps a Kotlin function as a LiveData Observer, invoking it with every value delivered to
 * onChanged; a null function fails the null check when a value arrives.
 */
package app.ui.anim;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer {
    public final Function1 observer;

    public ObserverAdapter(Function1 function1) {
        this.observer = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.observer;
        Intrinsics.checkNotNullParameter(function1, "$observer");
        function1.invoke(t);
    }
}
