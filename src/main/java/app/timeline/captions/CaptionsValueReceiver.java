/*
 * Receives observed values and passes each one directly to the stored Function1. It first reads
 * CaptionsBottomSheet.X into a local that is never used, and the result of invoke is dropped.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueReceiver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueReceiver(Function1 function1) {
        this.callback = function1;
    }
}
