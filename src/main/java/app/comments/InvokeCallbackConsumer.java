package app.comments;

import f0.w_2;

/**
 * Ignores the response and runs the callback, if one was given.
 */
public final class InvokeCallbackConsumer implements x.e.y.d {
    public final a0.l.a.a $callback;

    public InvokeCallbackConsumer(a0.l.a.a function0) {
        this.$callback = function0;
    }

    @Override
    public final void accept(Object obj) {
        a0.l.a.a function0 = this.$callback;
        w_2 apiResponse = (w_2) obj;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
