package com.amazonaws.ivs.broadcast.net;

import java.nio.ByteBuffer;

/**
 * Stream consumer callback interface.
 */
public interface ReadCallback {
    /**
     * Called on new buffer read result.
     * <p>
     * Warning: Buffer is valid only during the callback is invoked.
     * Caller is responsible for copying the data if it cannot be processed.
     *
     * @param buffer Read buffer. Buffer may be used inside the callback only.
     * @param size Size of valid data within the buffer.
     * @param eof End of file.
     *
     * @return @true if reading must continue, @false otherwise.
     */
    boolean onBuffer(ByteBuffer buffer, int size, boolean eof);

    /**
     * Called on error.
     *
     * @param e Cause exception.
     */
    void onError(Exception e);

    /**
     * Get a network call timeout.
     */
    int getTimeout();
}
