/*
 * Relays every observed value to the Function1 held in callback, after reading the static
 * CaptionsBottomSheet.X into a local that is never used. The invoke result is discarded.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;

import r.u.Observer;

public final class CaptionsValueForwarder implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        int ignored = CaptionsBottomSheet.X;
        callback.invoke(object);
    }

    public CaptionsValueForwarder(Function1 function1) {
        this.callback = function1;
    }
}
