/*
 * Runs each request on a cached thread pool: opens the connection, registers disconnect as the
 * request's cancel hook, sends headers and body, then builds a Response from status, final url and
 * headers. The body is not read here; the stream consumer handed to the response opens the input
 * or error stream later on the same pool. Results reach the callback under the request's lock and
 * are dropped once it is cancelled.
 */
package com.amazonaws.ivs.broadcast.net;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client on the platform's HttpURLConnection, used when OkHttp is not on the class path.
 */
public class HttpUrlConnectionClient implements HttpClient {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void release() {
        // Running requests finish, but execute calls after this are rejected by the executor.
        executor.shutdown();
    }

    @Override
    public void execute(final Request request, final ResponseCallback callback) {
        executor.execute(() -> {
            try {
                final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                // From here on Request.cancel disconnects, making the blocking calls below fail
                // into the catch.
                request.setCancellable(connection::disconnect);
                connection.setRequestMethod(request.getMethod().toString());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
                ByteBuffer content = request.getContent();
                if (content != null) {
                    // Reading advances the buffer's position, so the same buffer has no bytes left
                    // to send again.
                    byte[] array = new byte[content.remaining()];
                    content.get(array);
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(array);
                    }
                }
                // getResponseCode sends the request and waits; getURL gives the url after any
                // redirects.
                Response response = new Response(connection.getResponseCode(), connection.getURL().toString());
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // The status line appears under a null key and is skipped; repeated headers
                    // are joined with commas.
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        response.setHeader(header.getKey(), String.join(",", header.getValue()));
                    }
                }
                response.setConsumer(executor, new InputStreamConsumer(request, timeout -> {
                    connection.setReadTimeout(timeout);
                    // For status 400 and above the body comes from the error stream, because
                    // getInputStream throws then.
                    return connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
                }));
                // Holding the lock makes the cancelled check and delivery atomic with
                // Request.cancel.
                synchronized (request.lock()) {
                    if (!request.isCancelled()) {
                        callback.onResponse(response);
                    }
                }
            } catch (Exception e) {
                synchronized (request.lock()) {
                    if (!request.isCancelled()) {
                        callback.onError(e);
                    }
                }
            }
        });
    }
}
