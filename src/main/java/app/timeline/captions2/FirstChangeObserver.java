/*
 * Forwards each value passed to onChanged to the callback stored at construction, through its
 * invoke method, after the f.i call on that callback; nothing else is done with the value.
 */
package app.timeline.captions2;

import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorFragment;

import a0.l.a.l;
import a0.l.b.f;
import r.u.g0;

public final class FirstChangeObserver implements g0 {
    public final l callback;

    public FirstChangeObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        l function1 = this.callback;
        int classInit = ObjectEffectEditorFragment.CLASS_INIT_MARKER;
        f.i(function1, "$tmp0");
        function1.invoke(obj);
    }
}
