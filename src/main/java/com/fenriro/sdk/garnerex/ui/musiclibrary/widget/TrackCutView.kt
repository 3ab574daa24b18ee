/*
 * Draws a scrollable waveform under a fixed selection window and reports the time the window
 * covers. onMeasure sizes the view from the number of wave bars, and onLayout works out the scroll
 * limit and bar count from the two durations. Touch input goes through a GestureDetector to drag
 * or fling the scroll offset, and an OverScroller animates flings in computeScroll. Scroll
 * positions become times through pixelsToTime, which the listeners receive. setPlaybackPosition
 * moves a playback cursor inside the window.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.selrevel.R
import kotlin.math.roundToInt

class TrackCutView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scroller = OverScroller(context)
    private val gestureDetector = GestureDetector(context, GestureHandler())

    @ColorInt
    private val selectionColor: Int
    private val selectionPaint: Paint

    @ColorInt
    private val playbackColor: Int
    private val playbackPaint: Paint

    private val cursorPaint: Paint

    private val playbackMarginF: Float = resources.getDimension(R.dimen.track_cut_playback_margin)
    /**
     * Margins are applied on both the left and right.
     */
    private val playbackDoubleMarginF = playbackMarginF.times(2)
    private val playbackRoundingF = resources.getDimension(R.dimen.track_cut_playback_rounding)
    private val waveRoundingF = resources.getDimension(R.dimen.track_cut_wave_rounding)
    private val waveWidthF = resources.getDimension(R.dimen.track_cut_wave_width)
    private val waveSpaceF = resources.getDimension(R.dimen.track_cut_wave_spacing)
    private val waveVerticalMarginF = resources.getDimension(R.dimen.track_cut_wave_vertical_margin)
    private val waveMaxHeightF = resources.getDimension(R.dimen.track_cut_wave_max_height)
    private val waveMinHeightF = resources.getDimension(R.dimen.track_cut_wave_min_height)

    /**
     * Path.addRoundRect takes eight radii, an x and y value for each corner.
     */
    private val waveRoundingRadii = FloatArray(8) { waveRoundingF }
    private val playbackRoundingRadii = FloatArray(8) { playbackRoundingF }

    private val wavePaint: Paint

    @ColorInt
    private val waveColor: Int
    var soundWave: List<Float> = emptyList()
        set(value) {
            field = value
            invalidate()
            notifyTimeChanged(scrollX)
        }
    /**
     * Set in onLayout and reported through LayoutChangeListener.
     */
    private var waveCount = 0

    /**
     * Start time of the selected part, derived from the scroll offset
     */
    private var selectionStart = 0L

    /**
     * Full track duration
     */
    var totalDuration = 0L

    /**
     * The length of the selection window. onLayout treats the smaller of this and totalDuration as
     * the window length.
     */
    var selectionDuration = 0L

    /**
     * minTime is the shorter of totalDuration and selectionDuration, and maxTime is the longer.
     * Their difference is the time range that scrolling covers.
     */
    private var minTime = 0L
    private var maxTime = 0L

    /**
     * Progress value from 0f to 1f
     * to show progress of playback
     */
    private var playbackProgress = 0f

    private var timeChangeListener: TimeChangeListener? = null
    private var layoutChangeListener: LayoutChangeListener? = null
    /**
     * Zero means the view can't scroll, and onTouchEvent then ignores gestures.
     */
    private var maxScroll = 0
    /**
     * True after a drag until ACTION_UP or a fling. It decides whether lifting the finger reports
     * a new range.
     */
    private var userScrolling = false

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Adding scrollX keeps the window fixed on screen while the bars below scroll with the
        // content.
        val selectionPath = Path().apply {
            addRoundRect(
                /* left = */
                playbackMarginF + scrollX,
                /* top = */
                0f,
                /* right = */
                canvas.width + scrollX.toFloat() - playbackMarginF,
                /* bottom = */
                canvas.height.toFloat(),
                /* radii = */
                playbackRoundingRadii,
                /* dir = */
                Path.Direction.CW
            )
        }
        canvas.drawPath(/* path = */ selectionPath, /* paint = */ playbackPaint)

        // Covers the window from the playback progress to its right edge. For example, a
        // 1000-pixel inner width at progress 0.3 leaves the first 300 pixels uncovered.
        canvas.drawRect(
            /* left = */
            playbackMarginF + scrollX.toFloat() +
                    ((canvas.width.toFloat() - playbackDoubleMarginF) * playbackProgress),
            /* top = */
            0f,
            /* right = */
            canvas.width + scrollX.toFloat() - playbackMarginF,
            /* bottom = */
            canvas.height.toFloat(),
            /* paint = */
            cursorPaint
        )

        val localWaveWidthF = waveWidthF
        val localWaveSpaceF = waveSpaceF
        val topDistance = waveVerticalMarginF

        val path = Path().apply {
            addRoundRect(
                /* left = */
                playbackMarginF + scrollX,
                /* top = */
                0f,
                /* right = */
                canvas.width + scrollX - playbackMarginF,
                /* bottom = */
                canvas.height.toFloat(),
                /* radii = */
                playbackRoundingRadii,
                /* dir = */
                Path.Direction.CW
            )
        }
        canvas.drawPath(/* path = */ path, /* paint = */ selectionPaint)

        val waveMaxHeightF = waveMaxHeightF
        val waveMinHeightF = waveMinHeightF
        val path2 = Path()
        var leftDistance = playbackMarginF
        var rightDistance = leftDistance + localWaveWidthF

        // With no samples the method returns here, so only the window shapes are drawn.
        val maxValue = soundWave.maxOrNull() ?: return

        soundWave
            .forEach { value ->
                val percentFactor: Float = (value / maxValue)
                // A bar's height is minHeight plus the height range times its share of the peak.
                // For example, with max 40, min 8 and a share of 0.5, the offset is 8 at top and
                // bottom, giving a height of 24.
                val verticalOffset = (waveMaxHeightF - waveMinHeightF).let { (it - (it * percentFactor)) / 2 }

                path2.addRoundRect(
                    /* left = */
                    leftDistance,
                    /* top = */
                    topDistance + verticalOffset,
                    /* right = */
                    rightDistance,
                    /* bottom = */
                    topDistance + waveMaxHeightF - verticalOffset,
                    /* radii = */
                    waveRoundingRadii,
                    /* dir = */
                    Path.Direction.CW
                )
                // Bars start at the left margin without scrollX, so they move as the view scrolls.
                leftDistance = rightDistance + localWaveSpaceF
                rightDistance = leftDistance + localWaveWidthF
            }
        canvas.drawPath(path2, wavePaint)
    }

    /**
     * Maps the scroll offset linearly onto the time range. For example, 1438 of 2876 pixels over a
     * 45000 ms range gives 22500 ms. With maxScroll 0 and pixels 0, the float division gives NaN,
     * which toLong turns into 0.
     */
    private fun pixelsToTime(pixels: Int) =
        ((pixels.toFloat() / maxScroll) * (maxTime - minTime)).toLong()

    private fun notifyTimeChanged(pixels: Int) {
        selectionStart = pixelsToTime(pixels)
        // Passes the window start and minTime, the window length.
        timeChangeListener?.onTimeRangeChanged(selectionStart, minTime)
    }

    private inner class GestureHandler : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Stop scrolling after touching.
            scroller.apply {
                if (!isFinished) {
                    forceFinished(true)
                    postInvalidateOnAnimation()
                    notifyTimeChanged(scrollX)
                }
            }
            if (userScrolling) {
                timeChangeListener?.onPositionChanged(pixelsToTime(scrollX))
            }
            // Returning true lets GestureDetector go on to deliver scroll and fling events.
            return true
        }

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            scroller.apply {
                forceFinished(true)
                // The velocity is negated because the content moves opposite to the finger. The
                // fling is bounded to the range 0 to maxScroll.
                fling(/*startX*/ scrollX, /*startY*/ 0, /*velocityX*/ -velocityX.toInt(), /*velocityY*/ 0,
                    /*minX*/ 0, /*maxX*/ maxScroll, /*minY*/ 0, /*maxY*/ 0
                )
            }
            // The range for a fling is reported when it finishes in computeScroll, not on
            // ACTION_UP.
            userScrolling = false
            return true
        }

        override fun onScroll(
            e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {

            // GestureDetector gives distanceX as the last x minus the current x, so adding it
            // moves the content with the finger.
            val offset = (scrollX + distanceX).roundToInt()

            val newX = offset.coerceAtLeast(0).coerceAtMost(maxScroll)
            scrollTo(newX, 0)
            timeChangeListener?.onPositionChanged(pixelsToTime(newX))

            userScrolling = true
            return true
        }
    }

    override fun computeScroll() {
        // Advances the fling one frame and reports the position. On the final frame it also
        // reports the range, then asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            timeChangeListener?.onPositionChanged(pixelsToTime(scroller.currX))
            if (scroller.isFinished) {
                notifyTimeChanged(scroller.currX)
            }
            postInvalidateOnAnimation()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        minTime = totalDuration.coerceAtMost(selectionDuration)
        maxTime = totalDuration.coerceAtLeast(selectionDuration)

        val delta = waveWidthF + waveSpaceF
        val maxScroll: Int
        if (totalDuration > selectionDuration) {
            // This is the number of bars that fit in the inner width, times totalDuration. For
            // example, with width 1000, margin 20, pitch 10, total 60000 and selection 15000, it
            // is 96 × 60000. The integer division gives 384 bars, and maxScroll is 3840 − space +
            // 40 − 1000.
            val left = ((width.toFloat() - playbackDoubleMarginF) / delta).toInt() * totalDuration
            maxScroll = (left / selectionDuration * delta - waveSpaceF + playbackDoubleMarginF - width).toInt()
            waveCount = (left / selectionDuration).toInt()
        } else {
            // When the track is no longer than the window, the bars that fit are shown and
            // scrolling is off.
            waveCount = ((width.toFloat() - playbackDoubleMarginF) / delta).toInt()
            maxScroll = 0
        }
        this.maxScroll = maxScroll
        layoutChangeListener?.onWaveCountChanged(waveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        fun getMeasuredWidth(): Int =
            ((waveWidthF + waveSpaceF) * soundWave.size.toFloat() - waveSpaceF + playbackDoubleMarginF).toInt()

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(getMeasuredWidth(), heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keeps parent views from taking the gesture. Every event is consumed, even when scrolling
        // is off.
        parent.requestDisallowInterceptTouchEvent(true)
        if (maxScroll > 0) {
            gestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP && userScrolling) {
                notifyTimeChanged(scrollX)
                userScrolling = false
            }
        }
        return true
    }

    interface TimeChangeListener {
        fun onTimeRangeChanged(min: Long, max: Long)
        fun onPositionChanged(position: Long)
    }

    interface LayoutChangeListener {
        fun onWaveCountChanged(count: Int)
    }

    fun setPlaybackPosition(playDurationMs: Long) {
        if (minTime > 0) {
            // The progress is the offset from the window start divided by the window length. For
            // example, start 22500, position 30000 and length 15000 give 0.5. It is not clamped,
            // so positions outside the window give values below 0 or above 1. The guard avoids
            // dividing by zero.
            playbackProgress = (playDurationMs - selectionStart).toFloat() / minTime
            postInvalidate()
        }
    }

    fun setTimeChangeListener(listener: TimeChangeListener) {
        timeChangeListener = listener
    }

    fun setLayoutListener(listener: LayoutChangeListener) {
        layoutChangeListener = listener
    }

    init {
        waveColor = ContextCompat.getColor(context, R.color.trackCutWaveGray)
        wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = waveColor
            style = Paint.Style.FILL
        }

        selectionColor = ContextCompat.getColor(context, R.color.trackCutSelectionGray)
        selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = selectionColor
            style = Paint.Style.FILL
        }

        playbackColor = ContextCompat.getColor(context, R.color.trackCutPlaybackGreen)
        playbackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = playbackColor
            style = Paint.Style.FILL
        }

        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
        }
    }
}
