/*
 * Draws one centred text string whose size, alpha and value are driven by a java.util.Timer.
 * animationTimerMs schedules a CounterTimerTask that writes text, textSize and textAlpha on the
 * timer thread and posts a redraw, and onDraw reads those fields on the UI thread. Starting again
 * cancels the running timer first, and cancelAnimation stops it early. Both report to
 * animatorListener, passing a new ValueAnimator that is never started.
 */
package app.ui.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.animation.ValueAnimator
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import java.util.Timer

/**
 * Simple View with capability to animate a counter.
 */
@Suppress("MagicNumber", "ViewConstructor")
class AnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    /**
     * Full-scale text size in pixels; each tick sets textSize to a fraction of it.
     */
    internal var baseTextSize = 120f
    private var textColor = Color.WHITE
    internal var text = ""
    internal var textAlpha = 255
    private val textPaint: TextPaint

    internal var baselineOffset = 0F
    internal var textSize = 0F
    /**
     * Ticks since the current second began; the task resets it to 0 at 1000 and shapes scale and
     * alpha from it.
     */
    internal var msInSecond = 0
    /**
     * Total ticks since the start, compared with the duration to decide when to stop.
     */
    internal var elapsedMs = 0
    var animating = false
    internal var timer: Timer? = null
    var animatorListener: AnimationStateListener? = null

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.themeAttrs).apply {
            // index 0: base text size, index 1: text color
            baseTextSize = getDimensionPixelSize(0, 120).toFloat()
            textColor = getColor(1, Color.WHITE)
            textSize = baseTextSize
            recycle()
        }

        textPaint = TextPaint().apply {
            this.textSize = baseTextSize
            color = textColor
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
        // ascent is negative, so this is the distance from the baseline to the middle of the
        // glyphs; onDraw subtracts it to centre the text on height / 2. It is measured once, at
        // baseTextSize.
        baselineOffset = (textPaint.descent() + textPaint.ascent()) / 2
    }

    /**
     * Starts the counter: one CounterTimerTask tick per millisecond until durationMs, counting
     * down when countDown is set.
     */
    fun animationTimerMs(durationMs: Long, countDown: Boolean) {
        // Cancelling first leaves a single task writing the fields, and the counters are reset
        // before the new timer starts with no delay and a 1 ms period.
        timer?.cancel()
        elapsedMs = 0
        msInSecond = 0
        animating = true
        animatorListener?.onAnimationStart(ValueAnimator())
        timer = Timer().apply { scheduleAtFixedRate(CounterTimerTask(this@AnimatedView, durationMs, countDown), 0, 1) }
    }

    fun cancelAnimation() {
        timer?.cancel()
        timer = null
        animating = false
        animatorListener?.onAnimationCancel(ValueAnimator())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is updated from the fields on every draw because the task changes them between
        // frames.
        textPaint.textSize = textSize
        textPaint.alpha = textAlpha
        canvas.drawText(text, width / 2f, (height / 2) - baselineOffset, textPaint)
    }
}
