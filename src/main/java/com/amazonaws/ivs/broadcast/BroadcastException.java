/*
 * Carries one broadcast error as a runtime exception: source name, error type, numeric code,
 * optional uid, fatal flag and raw detail text. Constructors taking an int error type convert it
 * through ErrorType.fromInt and delegate to the typed ones, and those without a uid store -1. Each
 * builds the exception message in one US-locale format.
 */
package com.amazonaws.ivs.broadcast;

import java.util.Locale;

/**
 * This class is passed to the onError() callback in {@link BroadcastSession.Listener} in order to
 * communicate additional information about an error.
 */
public final class BroadcastException extends RuntimeException {
    /**
     * Stored as the uid, and printed, when no uid is given.
     */
    private static final int UNKNOWN_UID = -1;

    private final ErrorType errorType;
    private final int code;
    private final String message;
    /**
     * Holds the raw detail, so getDetail returns it without the prefix added to the exception
     * message.
     */
    private final String source;
    private final int uid;
    private final boolean fatal;

    public BroadcastException(String source, int errorType, int code, int uid, String message, boolean fatal) {
        this(source, ErrorType.fromInt(errorType), code, uid, message, fatal);
    }

    public BroadcastException(String source, int errorType, int code, String message, boolean fatal) {
        this(source, ErrorType.fromInt(errorType), code, UNKNOWN_UID, message, fatal);
    }

    public BroadcastException(String source, ErrorType errorType, int code, int uid, String message, boolean fatal) {
        // The uid comes before the code; for example, fatal, source "BroadcastSession", no uid and
        // code 0 give "[FATAL] [BroadcastSession] <type> (-1 - 0): <detail>".
        super(String.format(Locale.US, "[%s] [%s] %s (%d - %d): %s", fatal ? "FATAL" : "ERR", source, errorType, uid, code, message));
        this.source = source;
        this.errorType = errorType;
        this.message = message;
        this.uid = uid;
        this.code = code;
        this.fatal = fatal;
    }

    public BroadcastException(String source, ErrorType errorType, int code, String message, boolean fatal) {
        super(String.format(Locale.US, "[%s] [%s] %s (%d - %d): %s", fatal ? "FATAL" : "ERR", source, errorType, UNKNOWN_UID, code, message));
        this.source = source;
        this.errorType = errorType;
        this.message = message;
        this.uid = UNKNOWN_UID;
        this.code = code;
        this.fatal = fatal;
    }

    public int getCode() {
        return code;
    }

    /**
     * Message with extra details on what happened.
     *
     * @return Message with extra details on what happened.
     */
    public String getDetail() {
        return message;
    }
    public ErrorType getError() {
        return errorType;
    }
    public String getSource() {
        return source;
    }
    public int getUid() {
        return uid;
    }
    public boolean isFatal() {
        return fatal;
    }

    @Override
    public String toString() {
        // Prints the raw detail, code, uid and source, but leaves out the error type and fatal
        // flag.
        return String.format(Locale.US, "Error is: %s; code=%d; uid=%d; source=%s", message, code,uid, source);
    }
}
