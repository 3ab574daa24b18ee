package com.fenriro.sdk.core.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.ui.ext.ResourceIds
import app.ui.anim.cancelIfRunning
import app.ui.widget.ThrobberAnimator
import com.selrevel.R

/**
 * You may set colors in style to override initial color array
 */
class ThrobberView(context: Context, set: AttributeSet?) : View(context, set, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var circleWidth = context.resources.getDimension(R.dimen.throbber_circle_width_regular)

    /**
     * throbber animation duration in milliseconds
     */
    var duration: Long = 2200
        set(value) {
            field = value
            animator.duration = value
        }

    private var visible: Boolean = false
    private var startRotation = 90
    private var startAngle = DEFAULT_VALUE
    private var sweepAngle = DEFAULT_VALUE
    private var gradientColors: IntArray = context.resources.getIntArray(R.array.throbber_default_gradient_colors)

    private val animator: ValueAnimator = ValueAnimator()

    init {
        // Each repeat runs from 0 to 540 over duration. With the default 2200 ms, that is about 4
        // ms per unit. Setting duration later also updates the animator.
        animator.setIntValues(0, 360 + 180)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = duration
        animator.addUpdateListener(ThrobberAnimator(180, this))
        // drawArc measures 0° from 3 o'clock. Rotating the view by -90 moves that start to 12
        // o'clock.
        rotation = -90.0f

        context.obtainStyledAttributes(set, ResourceIds.paddingAttrs).run {
            circleWidth = getDimension(1, circleWidth)

            // nullable circleColorsId will be ignored
            val circleColorsId = getResourceId(0, DEFAULT_VALUE)
            try {
                // When the attribute is absent the id is 0, so this throws NotFoundException. The
                // exception is logged and the default colors stay.
                val colors = this@ThrobberView.resources.getIntArray(circleColorsId)
                // use the array only if it has at least two colors
                if (colors.size >= 2) {
                    gradientColors = colors
                }
            } catch (ex: Resources.NotFoundException) {
                Log.w("ThrobberView", "Circle colors resource array not found")
            }
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancelIfRunning()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // The animator is started or cancelled only when aggregated visibility actually changes.
        if (visible != isVisible) {
            visible = isVisible
            if (isVisible) {
                animator.start()
            } else {
                animator.cancelIfRunning()
            }
        }
    }

    /**
     * animating throbber circle values
     * @param startAng start angle to draw circle
     * @param sweepAng sweep angle to draw circle
     * @param rotate rotation value of this view
     */
    internal fun setAngles(startAng: Int, sweepAng: Int, rotate: Int) {
        startAngle = startAng
        sweepAngle = sweepAng
        startRotation = rotate
        invalidate()
    }

    private val circleDrawArea: RectF by lazy(LazyThreadSafetyMode.NONE) {
        // Each side is inset by circleWidth. At 100x100 with circleWidth 8, the rect is 8..92.
        // This is computed once, on the first draw.
        RectF(circleWidth, circleWidth, measuredWidth - circleWidth, measuredHeight - circleWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // draw gradient circle
        canvas.save()
        // startRotation turns only the gradient ring, around the view's center. The default of 90
        // cancels the view's -90 rotation.
        canvas.rotate(startRotation.toFloat(), measuredWidth / 2.toFloat(), measuredHeight / 2.toFloat())
        canvas.drawArc(circleDrawArea, 0f, 360f, false, gradientPaint)
        canvas.restore()
        // draw circular white progress bar
        canvas.drawArc(circleDrawArea, startAngle.toFloat(), sweepAngle.toFloat(), false, whitePaint)
    }

    private val gradientPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            // Centered on the size measured at the first draw. A null positions array spreads the
            // colors evenly around the circle.
            shader = SweepGradient(
                measuredWidth / 2f,
                measuredHeight / 2f,
                gradientColors,
                null
            )
        }
    }

    private val whitePaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.STROKE
            // One pixel wider than the gradient ring, so the white arc fully covers the ring
            // beneath it.
            strokeWidth = circleWidth + 1
        }
    }
}
