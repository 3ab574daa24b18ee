/*
 * Implements g0 by passing each value given to onChanged, unchanged, to the stored one-argument
 * function, so a lambda can be used where a g0 is expected.
 */
package app.editor;

import a0.l.a.Function1;
import a0.l.b.Intrinsics;

import r.u.g0;

public final class EditorFunctionObserverC implements g0 {

    public final Function1 callback;

    public EditorFunctionObserverC(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 callback = this.callback;
        Intrinsics.i(callback, "$tmp0");
        callback.invoke(p0);
    }
}
