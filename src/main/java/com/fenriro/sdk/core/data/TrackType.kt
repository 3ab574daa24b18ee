package com.fenriro.sdk.core.data

/**
 * Which audio the music browser offers: music tracks, sound effects or both.
 */
enum class TrackType {
    TRACK,
    EFFECT,
    ALL
}
