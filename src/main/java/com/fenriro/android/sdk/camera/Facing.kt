package com.fenriro.android.sdk.camera

/**
 * Which camera lens the camera screen uses.
 */
enum class Facing {
    FRONT,
    BACK
}
