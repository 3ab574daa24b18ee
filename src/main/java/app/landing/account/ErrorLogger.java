/*
 * Logs each Throwable's message at info level under tag ERROR; a null message becomes an empty
 * string.
 */
package app.landing.account;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object value) {
        String message = ((Throwable) value).getMessage();
        Log.i("ERROR", message == null ? "" : message);
    }
}
