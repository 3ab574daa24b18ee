/*
 * Pulls bytes from a stream supplied by a Provider and passes them to a ReadCallback chunk by
 * chunk until end of stream or cancellation. The timeout comes from the callback and is used to
 * open the stream. Each read is copied into one reused direct buffer before onBuffer is called,
 * and a final call passes length 0 with eof true. Every callback call runs under the request's
 * lock, and only while the request is not cancelled.
 */
package com.amazonaws.ivs.broadcast.net;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class InputStreamConsumer implements StreamConsumer {
    private static final int BUFFER_SIZE = 16 * 1024;

    public interface Provider {
        InputStream getInputStream(final int timeout) throws IOException;
    }

    private final Request request;
    private final Provider provider;

    public InputStreamConsumer(final Request request, final Provider provider) {
        this.request = request;
        this.provider = provider;
    }

    @Override
    public void consume(final ReadCallback callback) {
        final int timeout;
        // Checking cancellation and reading the timeout under the lock keeps a concurrent cancel
        // from slipping between the two.
        synchronized (request.lock()) {
            if (request.isCancelled()) {
                return;
            }

            timeout = callback.getTimeout();
        }

        IOException error = null;

        try {
            try (final InputStream stream = provider.getInputStream(timeout)) {
                final ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
                final byte[] raw = new byte[BUFFER_SIZE];

                boolean eof = false;
                while (!eof && !request.isCancelled()) {
                    int length = stream.read(raw);
                    ((Buffer) buffer).rewind();
                    // A read of -1 means end of stream and becomes an empty final chunk, so the
                    // callback is told of eof with length 0.
                    if (length == -1) {
                        eof = true;
                        length = 0;
                    } else {
                        buffer.put(raw, 0, length);
                    }

                    synchronized (request.lock()) {
                        if (!request.isCancelled()) {
                            callback.onBuffer(buffer, length, eof);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            error = e;
        }

        // Runs after the stream is closed, so errors from close are reported too; nothing is
        // reported if the request was cancelled meanwhile.
        if (error != null) {
            synchronized (request.lock()) {
                if (!request.isCancelled()) {
                    callback.onError(error);
                }
            }
        }
    }
}
