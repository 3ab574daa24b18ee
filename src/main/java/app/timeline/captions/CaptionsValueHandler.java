/*
 * An r.u.Observer wrapper around a Function1. Each change first reads CaptionsBottomSheet.X into
 * an unused local, then invokes the function with the raw value and drops the result.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueHandler implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueHandler(Function1 function1) {
        this.callback = function1;
    }
}
