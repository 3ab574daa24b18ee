package app.sdk.core.network.request;

import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A request to the SDK's server: an absolute url or an endpoint under the server's base URL, its
 * method, body parameters and headers, and for a file upload (type 2) the file to send.
 */
public class Request2 {

    public final String url;
    public final String endpoint;
    public final String method;
    public final List<RequestParameter> parameters;
    public final List<RequestParameter> headers;
    public final Attachment attachment;

    public Request2(Builder builder) {
        this.url = builder.url;
        this.endpoint = builder.endpoint;
        this.method = builder.method;
        this.parameters = builder.parameters;
        this.headers = builder.headers;
        this.attachment = builder.attachment;
    }

    public static class Builder {
        public String url;
        public String endpoint;
        public String method = "GET";
        public int type = 1;
        public Attachment attachment;
        public boolean shouldCache = true;
        public boolean shouldRetry = true;
        public boolean logNetworkActivity;
        public final List<RequestParameter> parameters = new ArrayList<>();
        public final List<RequestParameter> headers = new ArrayList<>();

        public Builder addParameter(RequestParameter parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder addHeader(RequestParameter header) {
            headers.add(header);
            return this;
        }
    }

    /** Hears the outcome of a request: the response, or the error it failed with. */
    public interface RequestCallback<S, F> {
        void onSuccess(S response) throws JSONException;

        void onError(F error);
    }
}
