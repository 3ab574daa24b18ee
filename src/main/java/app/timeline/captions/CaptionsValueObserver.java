/*
 * Each onChanged value, possibly null, is handed as-is to the constructor's Function1. The static
 * CaptionsBottomSheet.X is read into an unused local before that call, and the result is ignored.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueObserver(Function1 function1) {
        this.callback = function1;
    }
}
