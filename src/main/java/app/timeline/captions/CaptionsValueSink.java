/*
 * Hands every observed value, unchanged, to the Function1 given at construction. It reads the
 * static CaptionsBottomSheet.X into an unused local first and discards the invoke result.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueSink implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueSink(Function1 function1) {
        this.callback = function1;
    }
}
