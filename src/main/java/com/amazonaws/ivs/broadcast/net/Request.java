package com.amazonaws.ivs.broadcast.net;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request: url, method, headers and optional content. Clients deliver results under
 * {@link #lock()} and skip them once the request is cancelled.
 */
public class Request {
    public interface Cancellable {
        void cancel();
    }

    private final String url;
    private final Method method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Object lock = new Object();
    private ByteBuffer content;
    private Cancellable cancellable;
    private volatile boolean cancelled;

    public Request(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public ByteBuffer getContent() {
        return content;
    }

    public void setContent(ByteBuffer content) {
        this.content = content;
    }

    public Object lock() {
        return lock;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancellable(Cancellable cancellable) {
        synchronized (lock) {
            this.cancellable = cancellable;
        }
    }

    /**
     * Marks the request cancelled and stops the client's call in flight.
     */
    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            if (cancellable != null) {
                cancellable.cancel();
            }
        }
    }
}
