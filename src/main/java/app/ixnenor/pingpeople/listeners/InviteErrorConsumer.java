/*
 * Shared RxJava error handler that logs the message of a failed invite stream under a fixed tag.
 */
package app.ixnenor.pingpeople.listeners;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class InviteErrorConsumer implements Consumer {

    public static final InviteErrorConsumer INSTANCE = new InviteErrorConsumer();

    @Override
    public final void accept(Object t) {
        // The cast assumes that only throwables are passed in.
        Throwable exception = (Throwable) t;
        String message = exception.getMessage();
        if (message == null) {
            // A null exception message is logged as an empty string.
            message = "";
        }

        Log.e("INVITE FRAGMENT ERROR", message);
    }
}
