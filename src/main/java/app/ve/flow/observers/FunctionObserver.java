/*
 * Adapts a single-argument function into an Observer: each changed value is passed unchanged to
 * the wrapped function, whose result is ignored.
 */
package app.ve.flow.observers;

import a0.l.a.Function1;
import a0.l.b.Intrinsics;

import r.u.Observer;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.i(function1, "$tmp0");
        function1.invoke(obj);
    }
}
