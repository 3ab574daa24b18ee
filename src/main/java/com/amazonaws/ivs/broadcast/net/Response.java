package com.amazonaws.ivs.broadcast.net;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * An HTTP response: status, final url and headers; the body is read through its stream consumer
 * on the client's executor.
 */
public class Response {
    private final int status;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Executor executor;
    private StreamConsumer consumer;

    public Response(int status, String url) {
        this.status = status;
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getHeader(String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setConsumer(Executor executor, StreamConsumer consumer) {
        this.executor = executor;
        this.consumer = consumer;
    }

    /**
     * Reads the body in the background and hands it to the callback chunk by chunk.
     */
    public void read(final ReadCallback callback) {
        executor.execute(() -> consumer.consume(callback));
    }
}
