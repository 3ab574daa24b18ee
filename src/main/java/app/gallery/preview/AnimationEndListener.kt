/*
 * Adapts a lambda to AnimatorListenerAdapter, running it only when an animation ends.
 */
package app.gallery.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val onEnd: () -> Unit): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
