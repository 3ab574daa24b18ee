/*
 * RxJava error handler that logs a Throwable's message at error level under one fixed tag, through
 * a single shared instance.
 */
package app.animation.love;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public final void accept(Object obj) {
        String str;
        String message = ((Throwable) obj).getMessage();
        // A null message is replaced by an empty string, so Log.e always receives a non-null text.
        if (message != null) {
            str = message;
        } else {
            str = "";
        }
        Log.e("USER STAGE ADAPTER", str);
    }
}
