/*
 * Draws a horizontal trimmer over a content area: a selected range bounded by two draggable
 * handles, dimmed overlays outside it, and a player cursor line kept inside the range. Positions
 * are held in pixels measured from contentAreaStart. onSizeChanged derives that area from the
 * padding and the handle width, and resets the range to the full width. Touch handling picks a
 * mode on ACTION_DOWN, moves a range edge or the cursor on ACTION_MOVE, and reports to the
 * listeners on ACTION_UP or ACTION_CANCEL. Callers pass ratios from 0 to 1, while listeners
 * receive percentages from 0 to 100 of the content width.
 */
package com.fenriro.android.sdk.ve.timeline.music.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import androidx.core.view.doOnLayout
import com.selrevel.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MediaTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Receives range changes as percentages of the content width; byUser is false only when
     * setTrimPositionsRatio applies a range from code.
     */
    interface TrimmerChangeListener {
        fun onRangeChanged(range: Range<Float>, byUser: Boolean)
        fun onRightTouchStart()
        fun onLeftTouchEnd()
        fun onLeftTouchStart()
        fun onRightTouchEnd()
    }

    /**
     * Positions are percentages of the content width; onCursorMoved fires on every draw, not only
     * during drags.
     */
    interface CursorChangeListener {
        fun onCursorMoved(position: Float)
        fun onCursorTouchStart()
        fun onCursorReleased(position: Float)
        fun onCursorTouchEnd()
    }

    private val rightPointerDrawable: Drawable
    private val leftPointerDrawable: Drawable
    private val cursorDrawable: Drawable
    private val pointerWidth: Float
    /**
     * Hit areas relative to each handle's anchor: the left one spans pointerWidth to the left of
     * the range start, the right one pointerWidth to the right of the range end.
     */
    private val leftPointerRect = RectF()
    private val rightPointerRect = RectF()
    private val overlayPaint = Paint()
    private val playerPaint = Paint()

    private var trimPointersVisibleFlag: Boolean = true
    // 0: none, 1: left pointer, 2: right pointer, 3: player cursor
    private var touchMode = 0
    private var lastTouchX = 0f
    /**
     * Range edges and player position are pixels from contentAreaStart.
     */
    private var rangeStart = 0f
    private var rangeEnd = 0f
    /**
     * Allowed span of the range in pixels; onSizeChanged sets them to 0 and the full width, so by
     * default any span is allowed.
     */
    private var minRange = 0f
    private var maxRange = 0f
    private var playerPosition = 0f
    /**
     * Absolute x of position 0, used to turn a touch x into a player position and back again for
     * drawing.
     */
    private var playerBaseX = 0f
    /**
     * Width the ratio setters scale by; it is set equal to contentAreaWidth on each size change.
     */
    private var fullWidth = 0f
    private var contentAreaEnd = 0f
    private var contentTop = 0f
    private var contentBottom = 0f
    private var playerPointerWidth: Float
    private var playerPointerColor: Int
    private val slantPaint = Paint()
    private val slantColor: Int
    private var leftSlant = 0f
    private var rightSlant = 0f
    private var trimmerChangeListener: TrimmerChangeListener? = null
    private var cursorChangeListener: CursorChangeListener? = null
    private val overlayColor: Int

    var contentAreaStart = 0f
        private set

    var contentAreaWidth = 0f
        private set

    init {
        // Each styleable index feeds one field below, falling back to a dimension, colour or
        // drawable resource when that attribute is absent; the array is recycled once read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MediaTrimmerView)
        playerPointerWidth = array.getDimension(
            5,
            context.resources.getDimension(R.dimen.media_trimmer_player_pointer_width)
        )
        playerPointerColor = array.getColor(4, Color.WHITE)
        pointerWidth = array.getDimension(
            6,
            context.resources.getDimension(R.dimen.media_trimmer_pointer_width)
        )
        overlayColor = array.getColor(7, ContextCompat.getColor(context, R.color.black_a50))
        rightPointerDrawable = array.getDrawable(2)
            ?: array.resources.getDrawable(R.drawable.bg_music_trimmer_pointer, null)
        leftPointerDrawable = array.getDrawable(1)
            ?: array.resources.getDrawable(R.drawable.bg_music_trimmer_pointer, null)
        cursorDrawable = array.getDrawable(0) ?: ColorDrawable(Color.WHITE)
        slantColor = array.getColor(3, ContextCompat.getColor(context, R.color.black_a50))
        array.recycle()

        overlayPaint.style = Paint.Style.FILL
        overlayPaint.color = overlayColor
        playerPaint.strokeWidth = playerPointerWidth
        playerPaint.color = playerPointerColor
        // Round caps extend the cursor line by half its stroke width past each end.
        playerPaint.style = Paint.Style.STROKE
        playerPaint.strokeCap = Paint.Cap.ROUND
        slantPaint.color = slantColor
        slantPaint.style = Paint.Style.FILL
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parents such as a scroll container from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Only x is tested, and the left handle is checked first, so where the handles
                // overlap the left one wins; a touch on neither handle moves the cursor. With
                // contentAreaStart 20, pointerWidth 16 and rangeStart 100, x from 104 to 120 grabs
                // the left handle.
                if (touchMode == 0) {
                    touchMode = when {
                        trimPointersVisibleFlag && leftPointerRect.isPointInRect(
                            event.x,
                            rangeStart + contentAreaStart
                        ) -> 1
                        trimPointersVisibleFlag && rightPointerRect.isPointInRect(
                            event.x,
                            rangeEnd + contentAreaStart
                        ) -> 2
                        else -> 3
                    }

                    if (touchMode == 1) {
                        trimmerChangeListener?.onLeftTouchStart()
                    } else if (touchMode == 2) {
                        trimmerChangeListener?.onRightTouchStart()
                    } else if (touchMode == 3) {
                        cursorChangeListener?.onCursorTouchStart()
                    }
                    invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                when (touchMode) {
                    1 -> {
                        // A handle drag may have pushed the cursor along, so its position is
                        // reported before the final range.
                        notifyCursorReleased()
                        notifyRangeChanged(true)
                        trimmerChangeListener?.onLeftTouchEnd()
                    }
                    2 -> {
                        notifyCursorReleased()
                        notifyRangeChanged(true)
                        trimmerChangeListener?.onRightTouchEnd()
                    }
                    3 -> {
                        notifyCursorReleased()
                        cursorChangeListener?.onCursorTouchEnd()
                    }
                }
                // Resetting to 0 re-enables setPlayerPosition and lets the next ACTION_DOWN pick a
                // new mode.
                touchMode = 0
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Drag the active pointer or the player cursor
                when (touchMode) {
                    1 -> {
                        // Moves by the delta since the last event, because lastTouchX is updated
                        // at the end of every event, ACTION_DOWN included. The start is kept at or
                        // above 0 and within maxRange and minRange of the end: with rangeEnd 300,
                        // minRange 40 and maxRange 400, a drag to 280 is pulled back to 260.
                        rangeStart += event.x - lastTouchX
                        if (rangeStart < 0) rangeStart = 0f
                        else {
                            when {
                                rangeStart < rangeEnd - maxRange -> {
                                    rangeStart = rangeEnd - maxRange
                                }
                                rangeStart > rangeEnd - minRange -> {
                                    rangeStart = rangeEnd - minRange
                                }
                            }
                        }
                        // Pushes the cursor forward so it never sits before the new range start.
                        playerPosition = if (rangeStart >= playerPosition) rangeStart else playerPosition
                        notifyRangeChanged(true)
                    }
                    2 -> {
                        rangeEnd += event.x - lastTouchX
                        // The checks run in order: minRange first, then maxRange capped at the
                        // content width, then the content width alone. With rangeStart 100,
                        // minRange 40 and a content width of 400, a drag to 120 becomes 140.
                        rangeEnd = when {
                            rangeEnd < rangeStart + minRange -> {
                                rangeStart + minRange
                            }
                            rangeEnd > rangeStart + maxRange -> {
                                min(rangeStart + maxRange, contentAreaWidth)
                            }
                            rangeEnd > contentAreaWidth -> {
                                contentAreaWidth
                            }
                            else -> {
                                rangeEnd
                            }
                        }
                        // Pulls the cursor back so it never sits after the new range end.
                        playerPosition = if (rangeEnd <= playerPosition) rangeEnd else playerPosition
                        notifyRangeChanged(true)
                    }

                    3 -> {
                        // Converts the touch x to a position from contentAreaStart and clamps it
                        // into the range; listeners hear of it through onDraw after invalidate,
                        // and through onCursorReleased on release.
                        playerPosition = min(max(event.x - playerBaseX, rangeStart), rangeEnd)
                    }
                }
                invalidate()
            }
        }
        lastTouchX = event.x
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width of the range in pixels; the slant offsets below are fractions of it.
        val f1 = (rangeEnd + pointerWidth) - (rangeStart + pointerWidth)
        val f2 = leftSlant * f1
        val f3 = rightSlant * f1
        val path = Path()
        // The slant shape spans from just inside the bottom strip to just inside the top strip,
        // narrowed at the top by leftSlant and rightSlant of the range width.
        val y1 = (contentBottom - cursorDrawable.intrinsicHeight)
        val y2 = (contentTop + cursorDrawable.intrinsicHeight)
        path.moveTo(rangeStart + pointerWidth, y1)
        path.lineTo(rangeStart + pointerWidth + f2, y2)
        path.lineTo(rangeEnd + pointerWidth - f3, y2)
        path.lineTo(rangeEnd + pointerWidth, y1)

        canvas.drawPath(path, slantPaint)

        // With handles shown, only the parts outside the range are dimmed; with handles hidden,
        // the whole content area is dimmed.
        if (trimPointersVisibleFlag) {
            canvas.drawRect(
                contentAreaStart,
                contentTop,
                contentAreaStart + rangeStart,
                contentBottom,
                overlayPaint
            )
            canvas.drawRect(
                contentAreaStart + rangeEnd,
                contentTop,
                contentAreaEnd,
                contentBottom,
                overlayPaint
            )
            // Stretches the drawable across the selected range as a strip of its intrinsic height
            // at the top.
            cursorDrawable.setBounds(
                (contentAreaStart + rangeStart).toInt(),
                contentTop.toInt(),
                (contentAreaStart + rangeEnd).toInt(),
                contentTop.toInt() + cursorDrawable.intrinsicHeight
            )

            cursorDrawable.draw(canvas)

            canvas.save()
            // Mirrors the canvas vertically about its centre, so the same strip is drawn again
            // upside down at the mirrored position near the bottom.
            canvas.scale(1f, -1f, canvas.width / 2f, canvas.height / 2f)
            cursorDrawable.draw(canvas)
            canvas.restore()
            // Handle rects are relative to their anchor, so the canvas is moved to the range edge
            // before each handle is drawn.
            canvas.withTranslation(contentAreaStart + rangeStart, contentTop) {
                leftPointerDrawable.setBounds(
                    leftPointerRect.left.roundToInt(),
                    leftPointerRect.top.roundToInt(),
                    leftPointerRect.right.roundToInt(),
                    leftPointerRect.bottom.roundToInt()
                )
                leftPointerDrawable.draw(canvas)
            }
            canvas.withTranslation(contentAreaStart + rangeEnd, contentTop) {
                rightPointerDrawable.setBounds(
                    rightPointerRect.left.roundToInt(),
                    rightPointerRect.top.roundToInt(),
                    rightPointerRect.right.roundToInt(),
                    rightPointerRect.bottom.roundToInt()
                )
                rightPointerDrawable.draw(canvas)
            }
        } else {
            canvas.drawRect(
                contentAreaStart,
                contentTop,
                contentAreaEnd,
                contentBottom,
                overlayPaint
            )
        }
        // The cursor line runs between the top and bottom strips, at playerBaseX plus the
        // position.
        canvas.drawLine(
            playerBaseX + playerPosition,
            contentTop + cursorDrawable.intrinsicHeight,
            playerBaseX + playerPosition,
            contentBottom - cursorDrawable.intrinsicHeight,
            playerPaint
        )
        // Reported as a percentage: position 100 in a content width of 400 gives 25. This fires on
        // every redraw, including those caused by range changes and by setPlayerPosition.
        cursorChangeListener?.onCursorMoved(playerPosition / contentAreaWidth * 100)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The content area is inset by the padding plus one handle width on each side, which
        // leaves room for handles drawn outside the range.
        contentAreaStart = paddingStart.toFloat() + pointerWidth
        contentAreaEnd = w.toFloat() - (paddingEnd.toFloat()  + pointerWidth)
        val viewHeight = h.toFloat()
        contentTop = paddingTop.toFloat()
        contentBottom = viewHeight - paddingBottom
        contentAreaWidth = contentAreaEnd - contentAreaStart

        leftPointerRect.set(-pointerWidth, 0f, 0f, viewHeight)
        rightPointerRect.set(0f, 0f, pointerWidth, viewHeight)
        RectF(-pointerWidth / 2, 0f, pointerWidth / 2, viewHeight)

        // Every size change resets the range to the full width, lifts the minimum, and returns the
        // cursor to the start, discarding any earlier trim.
        rangeStart = 0f
        rangeEnd = contentAreaWidth
        minRange = 0f
        maxRange = contentAreaWidth
        playerPosition = 0f
        playerBaseX = contentAreaStart
        fullWidth = contentAreaWidth
    }

    val mode: Int
        get() = touchMode

    var onTrimmerChangeListener: TrimmerChangeListener?
        get() = trimmerChangeListener
        set(value) { trimmerChangeListener = value }

    var onTrimmerCursorChangeListener: CursorChangeListener?
        get() = cursorChangeListener
        set(value) { cursorChangeListener = value }

    fun setPlayerPointerColor(colorRes: Int) {
        playerPointerColor = ContextCompat.getColor(context, colorRes)
        playerPaint.color = playerPointerColor
    }

    fun setPlayerPointerWidth(widthRes: Int) {
        playerPointerWidth = context.resources.getDimensionPixelSize(widthRes).toFloat()
        playerPaint.strokeWidth = playerPointerWidth
    }

    var trimPointersVisible: Boolean
        get() = trimPointersVisibleFlag
        set(visible) { trimPointersVisibleFlag = visible; invalidate() }

    fun setMinRangeRatio(minRangeRatio: Float) {
        // Deferred until layout so contentAreaWidth is known; a ratio of 0.1 over a width of 400
        // requires at least 40 pixels. It only takes effect on later drags, not on the current
        // range.
        doOnLayout {
            minRange = contentAreaWidth * minRangeRatio
        }
    }

    fun setTrimPositionsRatio(progressRange: Range<Float>) {
        doOnLayout {
            // Ratios from 0 to 1 are scaled to pixels without clamping or any check against
            // minRange or maxRange, then reported with byUser false.
            rangeStart = progressRange.lower * fullWidth
            rangeEnd = progressRange.upper * fullWidth
            notifyRangeChanged(false)
            invalidate()
        }
    }

    fun setPlayerPosition(playerPositionRatio: Float) {
        // Ignored while any touch is active, so playback updates do not fight a drag; the position
        // is not clamped to the range.
        if (touchMode == 0) {
            playerPosition = playerPositionRatio * fullWidth
            invalidate()
        }
    }

    /**
     * Uses the same percentage scale as the listener reports.
     */
    val rangePositionsProgress: Range<Float>
        get() = Range(rangeStart / contentAreaWidth * 100, rangeEnd / contentAreaWidth * 100)

    val playerPositionProgress: Float
        get() = playerPosition / contentAreaWidth * 100

    /**
     * Only x is compared; the offset moves the anchor-relative rect to the handle's place on
     * screen, and both edges count as inside.
     */
    private fun RectF.isPointInRect(x: Float, offset: Float): Boolean =
        x >= left + offset && x <= right + offset

    private fun notifyRangeChanged(byUserAction: Boolean) {
        trimmerChangeListener?.onRangeChanged(
            Range(
                rangeStart / contentAreaWidth * 100,
                rangeEnd / contentAreaWidth * 100
            ), byUserAction
        )
    }

    private fun notifyCursorReleased() {
        cursorChangeListener?.onCursorReleased(playerPosition / contentAreaWidth * 100)
    }
}
