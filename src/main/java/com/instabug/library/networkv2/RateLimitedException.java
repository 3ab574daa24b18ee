package com.instabug.library.networkv2;

/**
 * The server refused the request for now (HTTP 429); b is the number of seconds to wait, from its
 * Retry-After header.
 */
public class RateLimitedException extends Exception {

    public final int b;

    public RateLimitedException(int retryAfterSeconds) {
        super("Rate limited, retry after " + retryAfterSeconds + " s");
        this.b = retryAfterSeconds;
    }
}
