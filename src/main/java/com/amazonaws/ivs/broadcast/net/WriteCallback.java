/*
 * Callback that reports a written buffer with its byte count, or a write error.
 */
package com.amazonaws.ivs.broadcast.net;

import java.nio.ByteBuffer;

public interface WriteCallback {
    void onBuffer(ByteBuffer bytes, int written);
    void onError(Exception e);
}
