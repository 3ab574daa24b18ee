package app.features;

import org.json.JSONObject;

import app.capture.util.TypedValue2;
import app.capture.util.ValueHolder;
import app.media2.CoreUtils;
import app.sdk.core.network.request.Request2;

/**
 * The SDK start's features sync: once the server's answer is stored, the SDK's modules hear of it
 * through the core events, first "featuresFetched" with the answer itself, then "features" "fetched".
 */
public class FeaturesFetchedCallback implements Request2.RequestCallback<JSONObject, Throwable> {

    @Override
    public void onSuccess(JSONObject features) {
        ValueHolder.getInstance().post(new TypedValue2("featuresFetched", features.toString()));
        ValueHolder.getInstance().post(new TypedValue2("features", "fetched"));
    }

    @Override
    public void onError(Throwable error) {
        CoreUtils.logErrorWithThrowable("IBG-Core", "Something went wrong while fetching features", error);
    }
}
