/*
 * An RxJava error consumer that logs a throwable's message under a fixed tag, and logs an empty
 * string when the message is null.
 */
package app.camp.invite.callbacks;

import android.util.Log;

public final class InviteErrorLogger implements io.reactivex.functions.Consumer {
    public static final InviteErrorLogger INSTANCE = new InviteErrorLogger();

    @Override
    public final void accept(Object o) {
        String message = ((Throwable) o).getMessage();
        if (message == null) {
            message = "";
        }
        Log.e("INVITE FRAGMENT ERROR", message);
    }
}
