/*
 * Logs each Throwable's message at error level under tag LANDING ERROR, substituting an empty
 * string for null. TokenFetchListener passes it as the error callback of its token request.
 */
package app.landing.navigation;

import android.util.Log;

import com.selrevel.ui.landing.view.LandingContainer;

import io.reactivex.functions.Consumer;

public final class LandingErrorReporter implements Consumer {
    public static final LandingErrorReporter INSTANCE = new LandingErrorReporter();

    @Override
    public final void accept(Object value) {
        Throwable th = (Throwable) value;
        LandingContainer.Companion companion = LandingContainer.Companion;
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        Log.e("LANDING ERROR", message);
    }
}
