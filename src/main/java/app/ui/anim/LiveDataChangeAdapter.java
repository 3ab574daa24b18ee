/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged passes the new
 * value, which may be null, straight to the function.
 */
package app.ui.anim;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataChangeAdapter implements Observer {
    public final Function1 callback;

    public LiveDataChangeAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(t);
    }
}
