package com.amazonaws.ivs.broadcast.net;

/**
 * An HTTP client: runs a request and reports its response or error to the callback.
 */
public interface HttpClient {
    void execute(Request request, ResponseCallback callback);

    /**
     * Frees what the client holds; it is not used afterwards.
     */
    void release();
}
