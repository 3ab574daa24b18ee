package survey.network.service;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.network.request.Request2;

/**
 * Turns the server's answer to the surveys request into its JSON object for the fetch callback;
 * an empty body gives null.
 */
public class SurveysRequestCallback implements Request2.RequestCallback<RequestResponse, Throwable> {

    public final Request2.RequestCallback callback;

    public SurveysRequestCallback(Request2.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestResponse response) throws JSONException {
        String body = (String) response.getResponseBody();
        callback.onSuccess(body == null || body.isEmpty() ? null : new JSONObject(body));
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
