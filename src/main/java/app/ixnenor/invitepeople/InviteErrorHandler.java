/*
 * Logs an RxJava error under a fixed tag, shared through INSTANCE; a null message is replaced by
 * an empty string so that Log.e always gets a non-null text.
 */
package app.ixnenor.invitepeople;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class InviteErrorHandler implements Consumer<Throwable> {
    public static final InviteErrorHandler INSTANCE = new InviteErrorHandler();

    public InviteErrorHandler() {
    }

    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        Log.e("INVITE FRAGMENT ERROR", message);
    }
}
