/*
 * Observer that hands each changed value, null included, straight to the Function1 given at
 * construction and ignores what the function returns.
 */
package app.timeline.captions;

import a0.l.a.Function1;

import r.u.Observer;

public final class CaptionsValueRelay implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object object) {
        Function1 callback = this.callback;
        callback.invoke(object);
    }

    public CaptionsValueRelay(Function1 function1) {
        this.callback = function1;
    }
}
