package com.instabug.library.model.session;

/** A session to save was missing. */
public class NullSessionException extends Exception {

    public NullSessionException(String message) {
        super(message);
    }
}
