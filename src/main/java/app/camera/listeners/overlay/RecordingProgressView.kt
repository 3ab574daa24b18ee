/*
 * Custom view drawn as a rounded segment whose width encodes a duration. setDuration converts
 * milliseconds to pixels through msPerPixel and replaces the view's LinearLayout params. While
 * recording is true, an attached animator can be scrubbed to a play time. The clip path is rebuilt
 * on every size change and applied before anything is drawn.
 */
package app.camera.listeners.overlay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

@Suppress("MemberVisibilityCanBePrivate")
class RecordingProgressView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, null, defStyleAttr) {

    private val clipPath: Path = Path()

    /**
     * Must be set before setDuration; at 0.0 every duration gives a width of 0.
     */
    var msPerPixel: Double = 0.0

    var animator: ValueAnimator? = null

    /**
     * Stays at -1 until setDuration is first called.
     */
    var durationMs: Long = -1L

    var recording: Boolean = false

    var cornerRadius: Int = 0
        set(value) {
            field = value
            // The clip path reads this radius only in onSizeChanged, so the new radius shows once
            // the size changes.
            requestLayout()
        }

    // Resizes the view so its width matches the given duration
    fun setDuration(durationMs: Long) {
        // Converts milliseconds to pixels and rounds, so 1500 ms at 0.1 px per ms gives 150 px.
        val widthPx = (durationMs * msPerPixel).roundToInt()
        this.durationMs = durationMs
        layoutParams = LinearLayout.LayoutParams(
            widthPx,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun setColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setRecordingProgress(progress: Long) {
        if (recording) {
            // Seeking sets the play time in ms, which makes the animator fire its update
            // listeners. Nothing happens when not recording or when no animator is set.
            animator?.currentPlayTime = progress
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0.0f, 0.0f, width.toFloat(), height.toFloat()),
            cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW
        )
    }
}
