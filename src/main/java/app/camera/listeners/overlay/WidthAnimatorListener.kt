/*
 * On each frame, sets the progress view's width to the Int animated value and keeps its height
 * matched to the parent. Unlike setDuration, this leaves durationMs unchanged.
 */
package app.camera.listeners.overlay

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

internal class WidthAnimatorListener(
    private val target: RecordingProgressView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.layoutParams = LinearLayout.LayoutParams(
            animation.animatedValue as Int,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
