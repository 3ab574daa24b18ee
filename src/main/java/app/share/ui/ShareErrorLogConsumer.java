/*
 * Logs each error from an RxJava stream under a fixed tag. The value must be a Throwable, and a
 * null message is logged as an empty string.
 */
package app.share.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ShareErrorLogConsumer implements Consumer {
    public static final ShareErrorLogConsumer INSTANCE = new ShareErrorLogConsumer();

    @Override
    public final void accept(Object value) {
        String it = ((Throwable) value).getMessage();
        Log.e("SHARE CONTENT ACTIVITY ERROR", it == null ? "" : it);
    }
}
