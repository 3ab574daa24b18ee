/*
 * Carries a handled Throwable together with the details a non-fatal report needs, fixed at
 * construction and read through getters. The constructor swaps null inputs for defaults, so
 * readers always get a non-null attribute map and level; the fingerprint alone may be null.
 */
package com.instabug.crash.models;

import java.util.Collections;
import java.util.Map;

/**
 * A handled exception to report as a non-fatal crash, with user attributes, an optional
 * fingerprint that groups reports, and a level.
 */
public final class IBGNonFatalException {

    public enum Level {
        INFO, WARNING, ERROR, CRITICAL
    }

    private final Throwable throwable;
    private final Map<String, String> userAttributes;
    private final String fingerprint;
    private final Level level;

    public IBGNonFatalException(Throwable throwable, Map<String, String> userAttributes, String fingerprint,
                                Level level, Object unused) {
        this.throwable = throwable;
        // A null map becomes an empty one, so callers can print or iterate it without a null
        // check.
        this.userAttributes = userAttributes == null ? Collections.emptyMap() : userAttributes;
        this.fingerprint = fingerprint;
        this.level = level == null ? Level.ERROR : level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public Level getLevel() {
        return level;
    }
}
