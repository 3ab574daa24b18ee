/*
 * Passes each frame's Int animated value to the progress view as a duration, so the view's width
 * and stored duration follow the animation.
 */
package app.camera.listeners.overlay

import android.animation.ValueAnimator

internal class DurationAnimatorListener(
    private val target: RecordingProgressView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.setDuration((animation.animatedValue as Int).toLong())
    }
}
