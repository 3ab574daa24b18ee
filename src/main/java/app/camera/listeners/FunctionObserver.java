/*
 * Forwards each emitted value unchanged to the wrapped one-argument callback, after passing that
 * callback to f.i.
 */
package app.camera.listeners;

import com.fenriro.sdk.cameraui.ui.CameraFragment;

import a0.l.a.l;
import r.u.g0;

public final class FunctionObserver implements g0 {
    public final l callback;

    public FunctionObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        l function1 = this.callback;
        int i = CameraFragment.z;
        a0.l.b.f.i(function1, "$tmp0");
        function1.invoke(obj);
    }
}
