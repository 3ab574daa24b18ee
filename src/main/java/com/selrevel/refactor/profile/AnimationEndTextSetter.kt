/*
 * Writes a formatted count into a TextView once an animation ends, leaving the final value on
 * screen.
 */
package com.selrevel.refactor.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.selrevel.ui.utils.NumericConversionUtils

class AnimationEndTextSetter(
    private val view: TextView,
    private val amount: Int
) : AnimatorListenerAdapter() {
    /**
     * Android also calls this after a cancel, so the text is set either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        // The amount is widened to Long and formatted in the profile style.
        view.text = NumericConversionUtils.formatCount(amount.toLong(), NumericConversionUtils.FormatTypes.PROFILE)
    }
}
