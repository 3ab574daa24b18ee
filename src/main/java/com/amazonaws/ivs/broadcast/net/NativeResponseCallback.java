/*
 * Relays response and error callbacks to native methods, passing the stored ptr first so the
 * native side receives the Response or Exception with it.
 */
package com.amazonaws.ivs.broadcast.net;

public class NativeResponseCallback implements ResponseCallback {
    private final long ptr;

    public NativeResponseCallback(final long ptr) {
        this.ptr = ptr;
    }

    @Override
    public void onError(Exception exception) {
        onError(ptr, exception);
    }

    @Override
    public void onResponse(Response response) {
        onResponse(ptr, response);
    }

    private native void onError(final long self, Exception exception);

    private native void onResponse(final long self, Response response);
}
