/*
 * Bridges r.u.Observer to a Function1. On each change it reads the static CaptionsBottomSheet.X
 * into a discarded local, then invokes the callback with the changed value.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueNotifier implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueNotifier(Function1 function1) {
        this.callback = function1;
    }
}
