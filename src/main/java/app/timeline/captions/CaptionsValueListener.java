/*
 * Sends every value given to onChanged, null included, into the wrapped Function1. Before the call
 * it reads CaptionsBottomSheet.X into an unused local, and the function's result goes unused.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueListener implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueListener(Function1 function1) {
        this.callback = function1;
    }
}
