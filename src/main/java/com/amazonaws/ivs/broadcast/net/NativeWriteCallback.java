/*
 * Relays written buffers and their lengths to a native method along with the stored ptr.
 */
package com.amazonaws.ivs.broadcast.net;

import java.nio.ByteBuffer;

public class NativeWriteCallback implements WriteCallback {
    private final long ptr;

    public NativeWriteCallback(final long ptr) {
        this.ptr = ptr;
    }

    @Override
    public void onBuffer(ByteBuffer buffer, int length) {
        onBuffer(ptr, buffer, length);
    }

    @Override
    public void onError(Exception exception) {
        // Errors are only printed and never reach native code, unlike buffers.
        exception.printStackTrace();
    }

    private native void onBuffer(final long self, final ByteBuffer buffer, final int length);
}
