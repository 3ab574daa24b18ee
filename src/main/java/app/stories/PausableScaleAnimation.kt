package app.stories

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/**
 * A scale animation that can be paused and resumed: while paused, its start time moves along with
 * the clock, so the progress stays where it was.
 */
class PausableScaleAnimation(
    fromX: Float, toX: Float, fromY: Float, toY: Float,
    pivotXType: Int, pivotXValue: Float, pivotYType: Int, pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {
    private var elapsedAtPause = 0L
    private var paused = false

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && elapsedAtPause == 0L) {
            elapsedAtPause = currentTime - startTime
        }
        if (paused) {
            startTime = currentTime - elapsedAtPause
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }

    fun pause() {
        if (paused) return
        elapsedAtPause = 0
        paused = true
    }

    fun resume() {
        paused = false
    }
}
