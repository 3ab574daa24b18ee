package com.amazonaws.ivs.broadcast;

/**
 * A callback that takes one value of type T.
 */
public interface TypedLambda<T> {
    void op(T value);
}
