/*
 * Logs errors from the invite flow at error level under a fixed tag. If the error has no message,
 * an empty string is logged.
 */
package camp.admin;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class InviteErrorConsumer implements Consumer {
    /**
     * The consumer keeps no state, so one shared instance serves every subscription.
     */
    public static final InviteErrorConsumer INSTANCE = new InviteErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        String message;
        Throwable it = (Throwable) value;
        String str = "";
        if ((message = it.getMessage()) != null) {
            str = message;
        }
        Log.e("INVITE FRAGMENT ERROR", str);
    }
}
