/*
 * Returns the background's x position for a start x, using gravity, container width and content
 * width; it is used as a (Float) -> Float function.
 */
package com.fenriro.sdk.core.utils

import android.view.Gravity

/**
 * Background X coordinate calculator based on Text layout gravity
 */
class BackgroundXCalculator(
    private val gravity: Int,
    private val containerWidth: Float,
    private val contentWidth: Float
) : (Float) -> Float {

    override fun invoke(startX: Float): Float {
        // Matching is exact, so combined flags such as CENTER|TOP give 0. For example, with
        // container 100, content 20 and start 10, CENTER gives 25 and END gives 50.
        return when (gravity) {
            Gravity.CENTER -> (containerWidth - startX - contentWidth * 2) / 2
            Gravity.END -> containerWidth - 2 * contentWidth - startX
            else -> 0f
        }
    }
}
