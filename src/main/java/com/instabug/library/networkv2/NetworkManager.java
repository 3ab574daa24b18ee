package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.RequestParameter;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.media2.CoreUtils;
import app.sdk.core.network.request.Attachment;
import app.sdk.core.network.request.Request2;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import threading.BackgroundExecutor;

/**
 * Sends the SDK's requests to its server and hands the outcome to the request's callback: a
 * RequestResponse for a code below 400, a RateLimitedException for 429, else an IOException.
 * Type 1 sends the parameters as a JSON body (as the query of a GET), type 2 as a multipart form
 * with the request's file. The server's base URL is the system property instabug.baseUrl, the
 * SDK's own URL by default; an absolute request url keeps only its path when the property is set.
 */
public class NetworkManager {

    public static final String BASE_URL_PROPERTY = "instabug.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://api.instabug.com/api/sdk/v3";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Sends the request on the feature's own queue, one request of a feature at a time. */
    public void doRequest(String feature, int type, Request2 request, Request2.RequestCallback callback) {
        BackgroundExecutor.getSingleThreadExecutor("network-" + feature)
                .execute(() -> doRequestOnSameThread(type, request, callback));
    }

    public void doRequestOnSameThread(int type, Request2 request, Request2.RequestCallback callback) {
        try (Response response = CLIENT.newCall(build(type, request)).execute()) {
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            String body = response.body() != null ? response.body().string() : null;
            int code = response.code();
            if (code == 429) {
                String retryAfter = response.header("Retry-After");
                int wait = 0;
                if (retryAfter != null) {
                    try {
                        wait = Integer.parseInt(retryAfter);
                    } catch (NumberFormatException e) {
                        Date date = response.headers().getDate("Retry-After");
                        if (date != null) {
                            wait = (int) Math.max(0, (date.getTime() - System.currentTimeMillis()) / 1000);
                        }
                    }
                }
                callback.onError(new RateLimitedException(wait));
            } else if (code >= 400) {
                callback.onError(new IOException("Request " + request.method + " " + response.request().url() + " failed with " + code));
            } else {
                callback.onSuccess(new RequestResponse(code, headers, body));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Request failed", e);
            callback.onError(e);
        }
    }

    static HttpUrl url(Request2 request) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (request.url == null) {
            return HttpUrl.get((base != null ? base : DEFAULT_BASE_URL) + request.endpoint);
        }
        HttpUrl url = HttpUrl.get(request.url);
        if (base == null) {
            return url;
        }
        HttpUrl server = HttpUrl.get(base);
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static Request build(int type, Request2 request) throws JSONException {
        HttpUrl url = url(request);
        Request.Builder builder = new Request.Builder();
        for (RequestParameter header : request.headers) {
            builder.header(header.key, String.valueOf(header.value));
        }
        RequestBody body = null;
        if (type == 2) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (RequestParameter parameter : request.parameters) {
                form.addFormDataPart(parameter.key, String.valueOf(parameter.value));
            }
            Attachment attachment = request.attachment;
            if (attachment != null) {
                form.addFormDataPart(attachment.key, attachment.name,
                        RequestBody.create(new File(attachment.content), MediaType.parse(attachment.type)));
            }
            body = form.build();
        } else if ("GET".equals(request.method) || "DELETE".equals(request.method)) {
            HttpUrl.Builder query = url.newBuilder();
            for (RequestParameter parameter : request.parameters) {
                query.addQueryParameter(parameter.key, String.valueOf(parameter.value));
            }
            url = query.build();
        } else {
            JSONObject json = new JSONObject();
            for (RequestParameter parameter : request.parameters) {
                json.put(parameter.key, parameter.value);
            }
            body = RequestBody.create(json.toString(), JSON);
        }
        return builder.url(url).method(request.method, body).build();
    }
}
