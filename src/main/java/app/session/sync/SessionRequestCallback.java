/*
 * Adapts untyped callbacks to a typed delegate by casting success payloads to RequestResponse and
 * errors to Throwable. A payload of any other type throws ClassCastException.
 */
package app.session.sync;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;

import app.sdk.core.network.request.Request2;

public class SessionRequestCallback implements Request2.RequestCallback {
    // delegate
    public final Request2.RequestCallback delegate;

    public SessionRequestCallback(Request2.RequestCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object response) throws JSONException {
        delegate.onSuccess(((RequestResponse) response));
    }

    @Override
    public void onError(Object error) {
        delegate.onError(((Throwable) error));
    }
}
