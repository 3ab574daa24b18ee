package com.fenriro.sdk.core.data

/** Outcome of checking an audio track before it is used. */
enum class TrackDataValidationResult {
    ACCEPTABLE,
    BROKEN_FILE,
    MIN_DURATION,
    NETWORK_URL,
    UNSUPPORTED_FORMAT,
    WRONG_PATH
}
