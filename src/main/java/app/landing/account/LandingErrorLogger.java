/*
 * Logs each Throwable's message at error level under tag LANDING ERROR, using an empty string for
 * a null message.
 */
package app.landing.account;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class LandingErrorLogger implements Consumer {
    public static final LandingErrorLogger INSTANCE = new LandingErrorLogger();

    @Override
    public final void accept(Object value) {
        String message = ((Throwable) value).getMessage();
        Log.e("LANDING ERROR", message == null ? "" : message);
    }
}
