package com.amazonaws.ivs.broadcast.net;

/**
 * Stream consumer interface.
 */
public interface StreamConsumer {
    /**
     * Start reading data from the stream.
     *
     * @param callback Stream callback.
     */
    void consume(ReadCallback callback);
}
