package com.amazonaws.ivs.player;

/** A playback error, with the error code the player gave it. */
public class PlayerException extends Exception {
    private final int code;

    public PlayerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
