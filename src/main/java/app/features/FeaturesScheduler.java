/*
 * Hands feature fetching to the background executor: run wraps this scheduler and its callback in
 * a FeaturesRequest, which reads the holder back from this object.
 */
package app.features;

import threading.BackgroundExecutor;

import app.sdk.core.network.request.Request2;

public class FeaturesScheduler implements Runnable {

    public final NetworkHolder fetcher;
    public final Request2.RequestCallback callback;

    public FeaturesScheduler(NetworkHolder fetcher, Request2.RequestCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request2.RequestCallback requestCallback = callback;
        BackgroundExecutor.execute(new FeaturesRequest(this, requestCallback));
    }
}
