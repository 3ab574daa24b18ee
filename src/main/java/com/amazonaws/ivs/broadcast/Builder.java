package com.amazonaws.ivs.broadcast;

/**
 * Sets up an object of type T and returns it: how configurations, mixers and slots are built.
 */
public interface Builder<T> {
    T op(T object);
}
