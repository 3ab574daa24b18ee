package app.features;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONException;

import app.core.settings.SettingsManager;
import app.sdk.core.network.request.Request2;

/**
 * Fetches the features the server enables for this app. Every holder creates its own
 * NetworkManager; instance is never set here.
 */
public class NetworkHolder {

    public static NetworkHolder instance;
    public NetworkManager networkManager = new NetworkManager();

    /** GET /features, identified by the app token. */
    public Request2 buildRequest() throws JSONException {
        Request2.Builder builder = new Request2.Builder();
        builder.endpoint = "/features";
        builder.method = "GET";
        builder.addHeader(new RequestParameter<>("IBG-APP-TOKEN", SettingsManager.getInstance().getAppToken()));
        return new Request2(builder);
    }
}
