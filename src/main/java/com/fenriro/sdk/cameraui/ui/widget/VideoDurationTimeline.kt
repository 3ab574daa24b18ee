/*
 * A horizontal duration picker: it fills the recorded part of a [minDurationMs, maxDurationMs]
 * range, shades the rest, draws a tick for each tickIntervalMs and shows a draggable vertical
 * pointer. Touch moves pointerX, held between the end of the recorded fill and the right edge.
 * requestedDurationMs maps pointerX linearly into the range, rounded down to 100 ms. That value
 * goes to onActionCallback after the first layout, on each down or move, and on release.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.selrevel.R
import kotlin.math.max
import kotlin.math.min

class VideoDurationTimeline(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    interface ActionCallback {
        /** Notifies that duration is set. */
        fun onDurationRequested(durationMs: Long)
    }

    var onActionCallback: ActionCallback? = null

    /**
     * Changing the range or recorded duration only redraws; pointerX stays put, so
     * requestedDurationMs can change without a callback.
     */
    var minDurationMs: Long = 0
        /** Sets working time range. */
        set(value) {
            field = value
            invalidate()
        }

    var maxDurationMs: Long = 0
        /** Sets working time range. */
        set(value) {
            field = value
            invalidate()
        }

    var recordedDurationMs: Long = 0
        /** Sets recorded duration. */
        set(value) {
            field = value
            invalidate()
        }

    private val remainderPaint = Paint()
    private val recordedPaint = Paint()
    private val tickPaint = Paint().apply { isAntiAlias = true }
    private val passedTickPaint = Paint().apply { isAntiAlias = true }
    /**
     * Round caps reach half the stroke width past each end, which is why onDraw insets the pointer
     * line by that amount.
     */
    private val pointerPaint = Paint().apply { isAntiAlias = true }
        .apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }

    private val clipPath = Path()

    private val tickWidth: Float
    private val tickHeightRatio: Float
    private val tickIntervalMs: Long

    private var pointerX = 0f
    private val cornerRadius: Float
    private val disabledAlpha: Float

    init {
        // After the first layout the pointer starts at the right edge, so the first callback
        // reports the top of the range; a callback set after layout misses it.
        doOnLayout {
            pointerX = width.toFloat()
            dispatchRequestedDuration()
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.VideoDurationTimeline)
        remainderPaint.color = attributes.getColor(
            R.styleable.VideoDurationTimeline_remainderColor,
            ContextCompat.getColor(context, R.color.black50)
        )
        recordedPaint.color = attributes.getColor(
            R.styleable.VideoDurationTimeline_recordedColor,
            ContextCompat.getColor(context, R.color.white90)
        )
        tickWidth = attributes.getDimension(
            R.styleable.VideoDurationTimeline_tickWidth,
            context.resources.getDimension(R.dimen.video_duration_timeline_line_width)
        )
        tickHeightRatio =
            attributes.getFloat(R.styleable.VideoDurationTimeline_tickHeightRatio, .2f)
        tickIntervalMs =
            attributes.getInt(R.styleable.VideoDurationTimeline_tickIntervalMs, 1000).toLong()
        tickPaint.color = attributes.getColor(
            R.styleable.VideoDurationTimeline_tickColor,
            ContextCompat.getColor(context, R.color.yellow)
        )
        passedTickPaint.color = attributes.getColor(
            R.styleable.VideoDurationTimeline_passedTickColor,
            ContextCompat.getColor(context, R.color.white50)
        )
        val pointerWidth = attributes.getDimension(
            R.styleable.VideoDurationTimeline_pointerStrokeWidth,
            context.resources.getDimension(R.dimen.video_duration_timeline_pointer_width),
        )
        val pointerColor = attributes.getColor(
            R.styleable.VideoDurationTimeline_pointerColor,
            ContextCompat.getColor(context, R.color.white)
        )
        pointerPaint.run {
            strokeWidth = pointerWidth
            color = pointerColor
        }
        cornerRadius = attributes.getDimension(
            R.styleable.VideoDurationTimeline_cornerRadius,
            context.resources.getDimension(R.dimen.video_duration_timeline_corner_radius)
        )
        disabledAlpha = attributes.getFloat(R.styleable.VideoDurationTimeline_disabledAlpha, .5f)
        // Styled attributes are read only once, here, so later theme or attribute changes do not
        // reach the paints or sizes.
        attributes.recycle()
    }

    val requestedDurationMs: Long
        get() {
            // Float math, for example width 1000, min 0, max 60000, pointerX 512: 512 * 60000 /
            // 1000 = 30720, plus min, then 30720 / 100 * 100 = 30700.
            val duration =
                (pointerX * (maxDurationMs - minDurationMs) / width).toLong() + minDurationMs
            val step = 100L
            return duration / step * step
        }

    override fun onDraw(canvas: Canvas) {
        // Uses the rounded rectangle built in onSizeChanged, so every fill and tick is cut to the
        // corner radius.
        canvas.clipPath(clipPath)
        // Recorded time before minDurationMs is not drawn; durationToX expects an offset from min,
        // hence the subtraction.
        val recordedDur = max(recordedDurationMs - minDurationMs, 0)
        val durationX = durationToX(recordedDur)
        canvas.drawRect(0f, 0f, durationX, canvas.height.toFloat(), recordedPaint)
        canvas.drawRect(
            durationX,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            remainderPaint
        )

        // With a 10000 ms range and 1000 ms interval: 11 ticks, the first and last sitting on the
        // edges.
        val tickCount = ((maxDurationMs - minDurationMs) / tickIntervalMs).toInt() + 1
        // Spreads the gaps evenly: width 1000, tickWidth 2, 11 ticks gives (1000 - 22) / 10 = 97.8
        // px per gap.
        val tickSpace = (canvas.width - tickCount * tickWidth) / (tickCount - 1)
        val roundedTickHeight = canvas.height.toFloat() * tickHeightRatio
        val tickTop = (canvas.height - roundedTickHeight) / 2
        val tickBottom = tickTop + roundedTickHeight
        // Only the inner ticks are drawn, skipping indices 0 and tickCount - 1 at the view edges;
        // tick 1 in the example above starts at 97.8 + 2 = 99.8.
        for (i in 1..tickCount - 2) {
            val tickLeft = i * tickSpace + i * tickWidth
            val tickRight = tickLeft + tickWidth
            canvas.drawRect(
                tickLeft,
                tickTop,
                tickRight,
                tickBottom,
                if (tickRight <= durationX) passedTickPaint else tickPaint
            )
        }

        val halfStrokeWidth = pointerPaint.strokeWidth / 2
        val left = pointerX
        canvas.drawLine(
            left, halfStrokeWidth,
            left, canvas.height - halfStrokeWidth,
            pointerPaint
        )
    }

    /**
     * Linear map from a min-relative offset to pixels: width 1000, min 5000, max 15000, offset
     * 2500 gives 2500 * 1000 / 10000 = 250. A max of 0 means the range is unset and yields 0.
     */
    fun durationToX(durationMs: Long): Float =
        if (maxDurationMs == 0L) {
            0f
        } else {
            durationMs * (width / (maxDurationMs - minDurationMs).toFloat())
        }

    private fun dispatchRequestedDuration() {
        onActionCallback?.onDurationRequested(requestedDurationMs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip path depends on the view size, so it is rebuilt on each size change rather than
        // once.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(
                LEFT,
                TOP,
                width.toFloat(),
                height.toFloat()
            ),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view still consumes touches, so they do not fall through, but the pointer
        // does not move.
        if (!isEnabled) return true
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Stops a parent, such as a scroll container, from taking over the gesture once a drag
            // starts here.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                pointerX = event.x
                // Clamps the pointer between the right end of the recorded fill drawn in onDraw
                // (0 if nothing is recorded) and the right edge.
                pointerX =
                    min(
                        max(
                            pointerX,
                            if (recordedDurationMs == 0L) {
                                0f
                            } else {
                                durationToX(max(recordedDurationMs - minDurationMs, 0))
                            }
                        ),
                        width.toFloat()
                    )
                dispatchRequestedDuration()
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Sends the final value again when the finger lifts; a cancel only redraws and
                // sends nothing.
                dispatchRequestedDuration()
                invalidate()
            }
            else -> invalidate()
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the view when disabled, using the alpha from the disabledAlpha attribute.
        alpha = if (enabled) 1f else disabledAlpha
    }

    private companion object {
        /**
         * Origin of the clip rectangle built in onSizeChanged.
         */
        const val LEFT = 0f
        const val TOP = 0f
    }
}
