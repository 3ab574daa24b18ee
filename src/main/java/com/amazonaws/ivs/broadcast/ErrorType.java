package com.amazonaws.ivs.broadcast;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to classify errors returned by the broadcasting library
 */
public enum ErrorType {
    /**
     * Codes must stay unique. fromInt() maps each code to one constant, and on a clash the later
     * constant wins.
     */
    OK(0),
    ERROR(1),
    ERROR_NOT_SUPPORTED(2),
    ERROR_NO_SOURCE(3),
    ERROR_INVALID_DATA(4),
    ERROR_INVALID_STATE(5),
    ERROR_INVALID_PARAMETER(6),
    ERROR_TIMEOUT(7),
    ERROR_NETWORK(8),
    ERROR_NETWORK_IO(9),
    ERROR_AUTHORIZATION(10),
    ERROR_NOT_AVAILABLE(11),
    ERROR_WOULD_BLOCK(12),
    ERROR_CONNECTION_RESET(13),
    ERROR_CONNECTION_ABORTED(14),
    ERROR_NOT_CONNECTED(15),
    ERROR_DEVICE_DISCONNECTED(16),
    END_OF_FILE(17),
    ERROR_WRONG_THREAD(18),

    // Returned by fromInt for codes that have no matching type.
    ERROR_TYPE_UNKNOWN(19),
    ;

    private final int errorCode;

    ErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Filled by the static block below, which runs after all constants exist.
     */
    private static final Map<Integer, ErrorType> codeToError = new HashMap<>();
    static {
        for (ErrorType err : ErrorType.values()) {
            codeToError.put(err.getErrorCode(), err);
        }
    }

    /**
     * Unknown codes, e.g. -1 or 20, map to ERROR_TYPE_UNKNOWN, and so does code 19 itself.
     */
    public static ErrorType fromInt(int errorCode) {
        ErrorType err = codeToError.get(errorCode);
        return err == null ? ERROR_TYPE_UNKNOWN : err;
    }

    /**
     * Error code that can be used for logging, UI-usage, or debugging
     * @return an integer representing the error code
     */
    public int getErrorCode() {
        return errorCode;
    }
}
