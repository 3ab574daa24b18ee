package com.amazonaws.ivs.player;

/**
 * Why a source failed to load: the source's id and URI and the error message.
 */
public class LoadError {
    public final String id;
    public final String uri;
    public final String message;

    public LoadError(String id, String uri, String message) {
        this.id = id;
        this.uri = uri;
        this.message = message;
    }
}
