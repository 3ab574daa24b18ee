/*
 * Forwards each line that an OkHttp logging interceptor produces to Android's debug log under one
 * fixed tag, through a single shared instance that keeps no state.
 */
package app.editor.captions;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CaptionsLogger implements HttpLoggingInterceptor.Logger {
    public static final CaptionsLogger INSTANCE = new CaptionsLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        Log.d("CaptionsApi", message);
    }
}
