/*
 * Three horizontal alignments, each pairing an Android Gravity constant with an ordinal index and
 * the matching ConstraintLayout bias, from 0 at start to 1 at end.
 */
package com.fenriro.sdk.veui.ui

import android.view.Gravity
import androidx.annotation.FloatRange

enum class JallaLioAlignment constructor(

        val value: Int,

        val index: Int,

        @FloatRange(from = 0.0, to = 1.0) val constraintBias: Float
) {
    START(
            value = Gravity.START,
            index = 0,
            constraintBias = 0f
    ),
    CENTER(
            value = Gravity.CENTER,
            index = 1,
            constraintBias = 0.5f
    ),
    END(
            value = Gravity.END,
            index = 2,
            constraintBias = 1f
    );

    companion object
}
