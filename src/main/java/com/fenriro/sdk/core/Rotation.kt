/*
 * Lists the four right-angle orientations with their degrees. rotate steps 90 degrees ahead and
 * wraps 270 back to 0.
 */
package com.fenriro.sdk.core

import androidx.annotation.Keep

@Keep
enum class Rotation(val angle: Int) {
    ROTATION_0(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    fun rotate(): Rotation {
        return when (this) {
            ROTATION_0 -> ROTATION_90
            ROTATION_90 -> ROTATION_180
            ROTATION_180 -> ROTATION_270
            ROTATION_270 -> ROTATION_0
        }
    }

    /**
     * An empty companion still lets code add extension functions on Rotation.Companion.
     */
    companion object
}
