/*
 * Writes each line from an OkHttp logging interceptor to Android's debug log under a tag of its
 * own, using one shared instance that keeps no state.
 */
package app.editor.network;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class GiphyLogger implements HttpLoggingInterceptor.Logger {
    public static final GiphyLogger INSTANCE = new GiphyLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        Log.d("Giphy", message);
    }
}
