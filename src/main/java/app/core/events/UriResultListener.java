/*
 * Forwards capture results to PromptHandler.onCaptureResult; an error arrives there as a null Uri,
 * and the Throwable itself is dropped.
 */
package app.core.events;

import android.net.Uri;

import app.capture.ResultListener;

public class UriResultListener implements ResultListener {
    public final PromptHandler handler;

    public UriResultListener(PromptHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Uri captureUri) {
        handler.onCaptureResult(captureUri);
    }

    @Override
    public void onError(Throwable e) {
        handler.onCaptureResult(null);
    }
}
