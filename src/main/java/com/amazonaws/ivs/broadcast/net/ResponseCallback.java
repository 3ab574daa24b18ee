package com.amazonaws.ivs.broadcast.net;

/**
 * Receives the response of a request, or the error that ended it.
 */
public interface ResponseCallback {
    void onError(Exception exception);

    void onResponse(Response response);
}
