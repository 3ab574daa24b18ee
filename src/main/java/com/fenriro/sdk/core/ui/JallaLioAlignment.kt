/*
 * Three alignments, each pairing a Gravity flag with an index and a position value of 0, 0.5 or 1.
 */
package com.fenriro.sdk.core.ui

import android.view.Gravity

enum class JallaLioAlignment(val gravity: Int, val index: Int, val position: Float) {
    START(Gravity.START, 0, 0.0f),
    CENTER(Gravity.CENTER, 1, 0.5f),
    END(Gravity.END, 2, 1.0f);

    companion object {
        val DEFAULT = CENTER
    }

    fun next():JallaLioAlignment {
        // Works by index, so index has to match declaration order; END (index 2) wraps to START
        // (index 0).
        return values()[(index + 1) % values().size]
    }
}
