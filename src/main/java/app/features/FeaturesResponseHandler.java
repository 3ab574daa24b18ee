/*
 * Parses the response body as one JSON object, writes a state for each known feature found in it
 * to private preferences, has FeatureFlags reload, and passes the parsed object to the callback.
 * Errors go straight to the callback unchanged.
 */
package app.features;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import com.instabug.library.Feature;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ContextProvider2;
import app.core.FeatureFlags;
import app.sdk.core.network.request.Request2;

/**
 * Stores the features the server answered, each feature's lower-case name to true or false, as
 * the ENABLED/DISABLED states FeatureFlags reads, then hands the answer to the callback.
 */
public class FeaturesResponseHandler implements Request2.RequestCallback<RequestResponse, Throwable> {

    public final NetworkHolder fetcher;
    public final Request2.RequestCallback callback;

    public FeaturesResponseHandler(NetworkHolder fetcher, Request2.RequestCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestResponse response) throws JSONException {
        // A body that is not JSON object text throws JSONException here, so nothing is stored and
        // the callback is not told.
        JSONObject features = new JSONObject((String) response.getResponseBody());
        Context context = ContextProvider2.getContext();
        // With no context, storing and reloading are skipped, but the callback still gets the
        // answer.
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE).edit();
            for (Feature feature : Feature.values()) {
                // The answer is read by the lower-case name but stored under the enum name as is:
                // a constant X_Y is read from "x_y" and written as X_Y.
                String key = feature.name().toLowerCase(Locale.ROOT);
                // Features missing from the answer keep their earlier stored state.
                if (features.has(key)) {
                    editor.putString(feature.name(), (features.getBoolean(key) ? Feature.State.ENABLED : Feature.State.DISABLED).name());
                }
            }
            editor.apply();
            // Runs after apply, which updates the in-memory preferences before returning.
            FeatureFlags.loadFeatures(context);
        }
        callback.onSuccess(features);
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
