package com.fenriro.sdk.garnerex.data

/**
 * What the audio browser shows: only the device's tracks, or the music service's as well.
 */
enum class GarneRexConfig {
    LOCAL,
    REMOTE_LOCAL
}
