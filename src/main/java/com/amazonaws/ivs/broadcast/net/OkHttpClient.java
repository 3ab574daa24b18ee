package com.amazonaws.ivs.broadcast.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP client implementation using OkHttp library.
 */
public class OkHttpClient implements HttpClient {
    /**
     * Lazy-initialized holder of okhttp reference.
     */
    public static class Holder {
        /**
         * Redirects are off here so that handleRedirect follows them itself. Only HTTP/1.1 is
         * offered, and each timeout is 10 seconds.
         */
        public static final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .followRedirects(false)
                .build();

        /**
         * The client is built on first use of Holder, and class initialization makes that
         * thread-safe.
         */
        private Holder() { }
    }

    // HTTP client implementation to be used
    private static okhttp3.OkHttpClient client() {
        return Holder.client;
    }

    /**
     * Nothing to free, since every instance shares the static client.
     */
    @Override
    public void release() {

    }

    /**
     * Execute the okhttp call by the give one.
     *
     * @param request HTTP request object.
     * @param callback Callback for the response data.
     */
    @Override
    public void execute(final Request request, ResponseCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        // Prepare content if we have any
        RequestBody body = null;
        if (request.getContent() != null) {
            ByteBuffer bytes = request.getContent();
            byte [] array = new byte[bytes.remaining()];
            // This consumes the caller's buffer: its position ends at its limit.
            bytes.get(array);
            body = RequestBody.create(null, array);
        } else if (request.getMethod() == Method.POST) {
            // OkHttp rejects a POST with no body, so an empty body is sent instead.
            body = RequestBody.create(null, new byte[0]);
        }

        // Build the okhttp request object
        builder.url(request.getUrl());
        // Locale.ROOT keeps the method name ASCII in every locale.
        builder.method(request.getMethod().toString().toUpperCase(Locale.ROOT), body);

        // Add headers to the request
        for (Map.Entry<String, String> header: request.getHeaders().entrySet()) {
            // addHeader keeps repeated names rather than replacing earlier values.
            builder.addHeader(header.getKey(), header.getValue());
        }

        execute(request, builder.build(), callback);
    }

    /**
     * Each call, including each redirect hop, replaces the cancellable, so cancelling stops the
     * latest hop.
     */
    private void execute(final Request request, okhttp3.Request httpRequest, ResponseCallback callback) {
        // Start the call
        final Call call = client().newCall(httpRequest);

        // Let's react on request cancellation
        request.setCancellable(new Request.Cancellable() {
            @Override
            public void cancel() {
                // Cancel okhttp call
                call.cancel();
            }
        });

        // Subscribe on events (responses)
        call.enqueue(new OkHttpResponseCallback(request, callback));
    }

    /**
     * Check the response for the redirect status codes and proceed redirect
     * execution if required.
     *
     * @param request HTTP request object to be performed.
     * @param response OKHTTP response to be handled.
     * @param callback Callback to be notified about the response.
     * @return @true if redirect was detected and has been handled, @false - if response was not a redirect.
     */
    private boolean handleRedirect(Request request, okhttp3.Response response, ResponseCallback callback) {
        // We may receive pretty strange response 403 when request is redirected.
        // In that case the prior response is checked for a redirect instead.
        if (!isHttpRedirectCode(response.code())) {
            // A 403 whose prior response was a redirect is handled as that redirect. Any other
            // non-redirect gives null and no redirect.
            response = response.code() == 403
                     ? response.priorResponse()
                     : null;
        }

        // We need to redirect here.
        // In order to redirect, we will perform another request and handle its response inside this callback.
        if (response != null && isHttpRedirectCode(response.code())) {
            String location = response.header("Location");
            if (location == null) {
                // With no Location header the redirect response is forwarded as is.
                return false;
            }

            // Only the URL changes; method, headers and body carry over from the request that got
            // the redirect.
            okhttp3.Request httpRequest = response.request().newBuilder()
                    .url(response.request().url().resolve(location))
                    .build();

            // The follow-up gets a new response callback, so redirect chains are followed hop by
            // hop.
            execute(request, httpRequest, callback);
            return true;
        }

        return false;
    }

    /**
     * Check the response code is HTTP redirect related code.
     *
     * @param responseCode Response code to be considered.
     * @return @true if code is redirect related one, @false otherwise.
     */
    private static boolean isHttpRedirectCode(int responseCode) {
        // Only 301, 302 and 307 count as redirects.
        return responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
               responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
               responseCode == 307; // Temporary redirect.
    }

    public class OkHttpResponseCallback implements Callback {
        private final Request request;
        private final ResponseCallback callback;

        public OkHttpResponseCallback(Request request, ResponseCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            e.printStackTrace();

            // Holding the lock means cancel cannot race with delivery, so a cancelled request
            // never reaches the callback.
            synchronized (request.lock()) {
                if (!request.isCancelled()) {
                    callback.onError(e);
                }
            }
        }

        @Override
        public void onResponse(Call call,
                               final okhttp3.Response okResponse) {
            synchronized (request.lock()) {
                if (request.isCancelled()) {
                    // We are cancelled already. Do not forward the response.
                    okResponse.close();
                    return;
                }

                // Build up the response
                final Response response = new Response(okResponse.code(), okResponse.request().url().toString());
                // Multi-valued headers are comma-joined, e.g. a and b become "a,b". Names with no
                // values are dropped.
                for (Map.Entry<String, List<String>> header : okResponse.headers().toMultimap().entrySet()) {
                    List<String> values = header.getValue();
                    if (!values.isEmpty()) {
                        // Set the header. It is joined with comma separator.
                        response.setHeader(header.getKey(), String.join(",", values));
                    }
                }

                // The body stream is opened only when the consumer reads, and the index is
                // ignored.
                final InputStreamConsumer.Provider inputStreamProvider = new InputStreamConsumer.Provider() {
                    @Override
                    public InputStream getInputStream(int index) throws IOException {
                        ResponseBody body = okResponse.body();
                        if (body == null) {
                            throw new IOException("No body");
                        }
                        return body.byteStream();
                    }
                };

                // Handle redirect here
                if (handleRedirect(request, okResponse, callback)) {
                    okResponse.close();
                    return;
                }

                // Attach data stream consumer to the response object
                response.setConsumer(
                        client().dispatcher().executorService(),
                        new InputStreamConsumer(request, inputStreamProvider));

                // Forward the response with consumer to the callback
                callback.onResponse(response);
            }
        }
    }
}
