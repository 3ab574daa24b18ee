/*
 * Logs any Throwable from an RxJava stream at error level under a fixed tag, replacing a null
 * message with an empty string.
 */
package app.share.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ShareErrorLogger implements Consumer<Throwable> {
    public static final ShareErrorLogger INSTANCE = new ShareErrorLogger();

    @Override
    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        Log.e("SHARE CONTENT ACTIVITY ERROR", message);
    }
}
