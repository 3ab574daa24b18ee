package app.editor.network;

import android.util.Log;

import com.fenriro.sdk.veui.data.stickers.GiphyApiService$loggInterceptor$2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One shared instance for all HTTP log lines of the Giphy client.
 */
public final class GiphyLogger implements HttpLoggingInterceptor.Logger {
    public static final GiphyLogger INSTANCE = new GiphyLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        GiphyApiService$loggInterceptor$2 logInterceptor = GiphyApiService$loggInterceptor$2.INSTANCE;
        Intrinsics.checkNotNullParameter(str, "it");
        // Each interceptor line goes to the debug log under tag Giphy. A null line throws first.
        Log.d("Giphy", str);
    }
}
