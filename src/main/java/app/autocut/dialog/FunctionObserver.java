package app.autocut.dialog;

import com.fenriro.sdk.veui.ui.autocut.AutoCutProgressDialog;

import a0.l.a.Function1;
import a0.l.b.Intrinsics;

import r.u.g0;

/**
 * Forwards every value given to onChanged, unchanged, to the wrapped callback. A null value is
 * forwarded too.
 */
public final class FunctionObserver implements g0 {

    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 tmp0 = callback;
        int i = AutoCutProgressDialog.v;
        Intrinsics.i(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
