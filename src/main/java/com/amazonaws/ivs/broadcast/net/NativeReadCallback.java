/*
 * Forwards each ReadCallback call to native methods, passing the stored ptr as the first argument;
 * the class holds no other state.
 */
package com.amazonaws.ivs.broadcast.net;

import java.nio.ByteBuffer;

public class NativeReadCallback implements ReadCallback {
    private final long ptr;

    public NativeReadCallback(final long ptr) {
        this.ptr = ptr;
    }

    @Override
    public int getTimeout() {
        return getTimeout(ptr);
    }

    @Override
    public boolean onBuffer(ByteBuffer buffer, int length, boolean eof) {
        // The boolean from the native side is returned to the caller, although InputStreamConsumer
        // ignores it.
        return onBuffer(ptr, buffer, length, eof);
    }

    @Override
    public void onError(Exception exception) {
        onError(ptr, exception);
    }

    private native int getTimeout(final long self);

    private native boolean onBuffer(final long self, final ByteBuffer buffer, final int length, boolean eof);

    private native void onError(final long self, Exception exception);
}
