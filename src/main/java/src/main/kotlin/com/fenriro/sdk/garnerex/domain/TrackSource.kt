package com.fenriro.sdk.garnerex.domain

/**
 * Where a track comes from: a file on the device or a music service.
 */
enum class TrackSource {
    LOCAL,
    REMOTE
}
