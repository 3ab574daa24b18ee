/*
 * Shared singleton consumer that logs a Throwable's message under the tag "RAISED HAND ERROR". A
 * null message is logged as empty text, and a value that is not a Throwable throws
 * ClassCastException.
 */
package app.lantaren.raisedhand;

import android.util.Log;

import x.e.y.d;

public final class RaisedHandErrorLogger implements d {
    public static final RaisedHandErrorLogger INSTANCE = new RaisedHandErrorLogger();

    @Override // x.e.y.d
    public final void accept(Object obj) {
        String message = ((Throwable) obj).getMessage();
        if (message == null) {
            message = "";
        }
        Log.e("RAISED HAND ERROR", message);
    }
}
