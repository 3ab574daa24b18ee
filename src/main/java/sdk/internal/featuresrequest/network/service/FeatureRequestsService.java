/*
 * A lazily created singleton that builds each feature-request call from one shared builder, then
 * hands it to a single network manager under the same request type. Two calls, the list and the
 * comments, parse the JSON body into models before calling back. The vote, new-feature and
 * new-comment calls pass the raw response straight to the caller.
 */
package sdk.internal.featuresrequest.network.service;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.settings.SettingsManager;
import app.sdk.core.network.request.Request2;

/**
 * The feature requests' calls to the SDK's server: the list, a new feature request, a vote, a
 * feature's comments and a new comment. Answers come on the network thread.
 */
public class FeatureRequestsService {
    /**
     * Public, and null until getInstance first runs.
     */
    public static FeatureRequestsService instance;

    public final NetworkManager networkManager = new NetworkManager();

    /**
     * Synchronized, so threads racing on first use share one instance.
     */
    public static synchronized FeatureRequestsService getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsService();
        }
        return instance;
    }

    /**
     * Every request starts here, with the given method and endpoint. Callers add their own
     * parameters to the returned builder before wrapping it in a Request2.
     */
    private Request2.Builder request(String method, String endpoint) {
        Request2.Builder builder = new Request2.Builder();
        builder.method = method;
        builder.endpoint = endpoint;
        // The app token header and the device uuid parameter go with every call, read fresh each
        // time a request is built.
        builder.addHeader(new RequestParameter<>("IBG-APP-TOKEN", SettingsManager.getInstance().getAppToken()));
        builder.addParameter(new RequestParameter<>("uuid", DeviceInfo.getUuid()));
        return builder;
    }

    public void getFeatures(final Request2.RequestCallback<List<FeatureRequest>, Throwable> callback) {
        networkManager.doRequest("FEATURES_REQUEST", 1, new Request2(request("GET", "/feature_reqs")),
                new Request2.RequestCallback<RequestResponse, Throwable>() {
                    @Override
                    public void onSuccess(RequestResponse response) throws JSONException {
                        // The body is cast to String and must be an object with a
                        // "feature_requests" array. If that array is missing, getJSONArray throws
                        // JSONException and onSuccess ends before the caller is called back.
                        JSONArray array = new JSONObject((String) response.getResponseBody()).getJSONArray("feature_requests");
                        List<FeatureRequest> features = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // Models are added in the array's order, so the caller sees the
                            // server's order.
                            features.add(FeatureRequest.fromJson(array.getJSONObject(i)));
                        }
                        callback.onSuccess(features);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(error);
                    }
                });
    }

    /** Votes for the feature, or takes the vote back. */
    public void vote(long featureId, boolean like, Request2.RequestCallback<RequestResponse, Throwable> callback) {
        // like true posts to the like endpoint and false deletes from it. For example, featureId
        // 42 with like false sends DELETE /feature_reqs/42/like.
        networkManager.doRequest("FEATURES_REQUEST", 1,
                new Request2(request(like ? "POST" : "DELETE", "/feature_reqs/" + featureId + "/like")), callback);
    }

    public void getComments(final long featureId, final Request2.RequestCallback<List<Comment>, Throwable> callback) {
        networkManager.doRequest("FEATURES_REQUEST", 1, new Request2(request("GET", "/feature_reqs/" + featureId + "/comments")),
                new Request2.RequestCallback<RequestResponse, Throwable>() {
                    @Override
                    public void onSuccess(RequestResponse response) throws JSONException {
                        // Same contract as the list: a body without a "comments" array throws
                        // JSONException before the caller hears anything.
                        JSONArray array = new JSONObject((String) response.getResponseBody()).getJSONArray("comments");
                        List<Comment> comments = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // The featureId asked for is handed to each comment as it is parsed.
                            comments.add(Comment.fromJson(featureId, array.getJSONObject(i)));
                        }
                        callback.onSuccess(comments);
                    }

                    @Override
                    public void onError(Throwable error) {
                        callback.onError(error);
                    }
                });
    }

    /** Sends a new feature request: its title and description. */
    public void addFeature(String title, String description, Request2.RequestCallback<RequestResponse, Throwable> callback) {
        Request2.Builder builder = request("POST", "/feature_reqs");
        // Title and description are added as parameters after the shared uuid one.
        builder.addParameter(new RequestParameter<>("title", title));
        builder.addParameter(new RequestParameter<>("description", description));
        networkManager.doRequest("FEATURES_REQUEST", 1, new Request2(builder), callback);
    }

    public void addComment(Comment comment, Request2.RequestCallback<RequestResponse, Throwable> callback) {
        // The endpoint takes the comment's own featureId. Its path ends in the singular "comment",
        // while the read above uses "comments".
        Request2.Builder builder = request("POST", "/feature_reqs/" + comment.featureId + "/comment");
        // The body, name and email go as request parameters beside the uuid.
        builder.addParameter(new RequestParameter<>("body", comment.body));
        builder.addParameter(new RequestParameter<>("name", comment.name));
        builder.addParameter(new RequestParameter<>("email", comment.email));
        networkManager.doRequest("FEATURES_REQUEST", 1, new Request2(builder), callback);
    }
}
