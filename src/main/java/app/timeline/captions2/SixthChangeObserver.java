/*
 * Forwards each value passed to onChanged to the callback stored at construction, through its
 * invoke method, after the f.i call on that callback.
 */
package app.timeline.captions2;

import a0.l.a.l;
import a0.l.b.f;
import r.u.g0;

public final class SixthChangeObserver implements g0 {
    public final l callback;

    public SixthChangeObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        l function1 = this.callback;
        f.i(function1, "$tmp0");
        function1.invoke(obj);
    }
}
