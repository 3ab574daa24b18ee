package com.instabug.library.networkv2.request;

/**
 * One key and value of a request: a body parameter or a header.
 */
public class RequestParameter<T> {

    public final String key;
    public final T value;

    public RequestParameter(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
