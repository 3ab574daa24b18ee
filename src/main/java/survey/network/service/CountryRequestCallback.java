package survey.network.service;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.network.request.Request2;

/**
 * Turns the server's answer to the country request into its JSON object for the resolver's
 * callback.
 */
public class CountryRequestCallback implements Request2.RequestCallback<RequestResponse, Throwable> {

    public final Request2.RequestCallback callback;

    public CountryRequestCallback(Request2.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestResponse response) throws JSONException {
        callback.onSuccess(new JSONObject((String) response.getResponseBody()));
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
