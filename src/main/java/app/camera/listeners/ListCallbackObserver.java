/*
 * Forwards each emitted value unchanged to the wrapped one-argument callback, after reading
 * CameraViewModel.P0 and passing the callback to f.i.
 */
package app.camera.listeners;

import com.fenriro.sdk.cameraui.ui.CameraViewModel;

import a0.l.a.l;
import a0.q.k;
import r.u.g0;

public final class ListCallbackObserver implements g0 {
    public final l callback;

    public ListCallbackObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        l function1 = this.callback;
        k<Object>[] properties = CameraViewModel.P0;
        a0.l.b.f.i(function1, "$tmp0");
        function1.invoke(obj);
    }
}
