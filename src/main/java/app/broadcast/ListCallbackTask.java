/*
 * Runnable that delivers a stored list to a callback when run, so the call can be queued on an
 * executor or handler.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.TypedLambda;

import java.util.ArrayList;

public final class ListCallbackTask implements Runnable {
    public final TypedLambda callback;
    public final ArrayList list;

    public ListCallbackTask(TypedLambda callback, ArrayList list) {
        this.callback = callback;
        this.list = list;
    }

    @Override public final void run() {
        TypedLambda c = callback;
        ArrayList l = list;
        // A null callback turns the task into a no-op.
        if (c != null) {
            c.op(l);
        }
    }
}
