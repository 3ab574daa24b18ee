package com.fenriro.sdk.core.params

/**
 * Camera rotation of a frame in degrees; the effect player's own CameraOrientation mirrors it.
 */
enum class CameraOrientation {
    DEG_0,
    DEG_90,
    DEG_180,
    DEG_270
}
