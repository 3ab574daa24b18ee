package com.amazonaws.ivs.broadcast;

/**
 * An object holding native resources that are freed by {@link #release()}; it is not used afterwards.
 */
public interface Releasable {
    void release();
}
