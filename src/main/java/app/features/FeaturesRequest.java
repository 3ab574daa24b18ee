/*
 * Runs on a background thread to ask the server which features are enabled. It builds the request
 * from the scheduler's holder and sends it with a response handler that reports to the callback.
 */
package app.features;

import app.media2.CoreUtils;
import java.util.Objects;

import org.json.JSONException;

import app.sdk.core.network.request.Request2;

public final class FeaturesRequest implements Runnable {

    public final FeaturesScheduler scheduler;
    public final Request2.RequestCallback callback;

    public FeaturesRequest(FeaturesScheduler scheduler, Request2.RequestCallback callback) {
        this.scheduler = scheduler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Request2.RequestCallback requestCallback = callback;
        NetworkHolder fetcher = scheduler.fetcher;
        // Fails fast with NullPointerException when the scheduler has no holder, even before the
        // callback null check.
        Objects.requireNonNull(fetcher);
        // With no callback nothing is logged or sent, since no result could be reported.
        if (requestCallback != null) {
            try {
                CoreUtils.logDebug("IBG-Core", "Getting enabled features for this application");
                // A JSONException from building the request goes to the callback's onError.
                Request2 request = fetcher.buildRequest();
                fetcher.networkManager.doRequest("CORE", 1, request, new FeaturesResponseHandler(fetcher, requestCallback));
            } catch (JSONException e) {
                requestCallback.onError(e);
            }
        }
    }
}
