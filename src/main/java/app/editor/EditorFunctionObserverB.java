package app.editor;

import com.fenriro.sdk.veui.ui.editor.EditorFragment;

import a0.l.a.Function1;
import a0.l.b.Intrinsics;

import r.u.g0;

/**
 * Passes each onChanged value straight to the wrapped callback, adding no filtering, mapping or
 * null handling.
 */
public final class EditorFunctionObserverB implements g0 {

    public final Function1 callback;

    public EditorFunctionObserverB(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 tmp0 = callback;
        int defaultIndex = EditorFragment.r_3;
        Intrinsics.i(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
