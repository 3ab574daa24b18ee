/*
 * Keeps a list of timeline entries and draws each one as a band in its own color, mirroring the
 * positions for right-to-left layouts. Touch events go to an optional callback as a fraction of
 * the view width. The rounded clip path is rebuilt with the current padding and size both on a
 * size change and on each setCornerRadius call.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.editor.drafts.TimeLineEntryPosition
import java.util.ArrayList

/**
 * Paints each effect as a full-height colored band spanning its start..end fraction of the width
 * inside the padding, clipped to a rounded rectangle there.
 */
internal class TimelineEffectsView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val rect = Rect()
    private val paint = Paint()
    private var cornerRadius = 0.0F
    private var clipPath = Path()
    /**
     * Assigning through effectsList stores the list by reference and redraws.
     */
    private var effects = arrayListOf<TimeLineEntryPosition>()
    var onTouchCallback: TouchCallback? = null
    var effectsList: ArrayList<TimeLineEntryPosition>
        get() = effects
        set(newEffectsList) {
            effects = newEffectsList
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        effects.forEach { effect ->
            paint.color = effect.colorInt
            // Same value as View.LAYOUT_DIRECTION_LTR; any other direction takes the mirrored
            // branch.
            val ltrDirection = 0
            // Positions are fractions of the width inside the padding and are mirrored in RTL.
            // Example: width 424 with 12 px padding on each side, start 0.25, end 0.5 gives
            // 112..212 in LTR and 212..312 in RTL.
            val contentWidth = width - paddingLeft - paddingRight
            val (left, right) = if (layoutDirection == ltrDirection) {
                paddingLeft + (contentWidth * effect.startPosition).toInt() to
                        paddingLeft + (contentWidth * effect.endPosition).toInt()
            } else {
                width - paddingRight - (contentWidth * effect.endPosition).toInt() to
                        width - paddingRight - (contentWidth * effect.startPosition).toInt()
            }
            // Bands fill the full height and are drawn in list order, so a later entry paints over
            // an earlier one where they overlap.
            rect.set(left, 0, right, height)
            canvas.drawRect(rect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        RectF(paddingLeft.toFloat(), 0f, (width - paddingRight).toFloat(), height.toFloat()).let {
            clipPath.addRoundRect(it, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // This is a fraction of the full width with the padding included, and it is not
            // clamped, so a drag past either edge gives a value below 0 or above 1.
            val touchPosition = event.x / width
            // Any other action, such as ACTION_CANCEL, is only logged.
            when(event.action) {
                MotionEvent.ACTION_DOWN -> onTouchCallback?.onTouchDown(touchPosition)
                MotionEvent.ACTION_UP -> onTouchCallback?.onTouchUp(touchPosition)
                MotionEvent.ACTION_MOVE -> onTouchCallback?.onTouchMove(touchPosition)
                else -> Log.e("TimelineEffectsView", "wrong motion effect")
            }
        }
        // Every event is consumed, so after a down the view keeps receiving the move and up
        // events.
        return true
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        clipPath.reset()
        // The path is rebuilt at once from the current size. Before the first layout the width is
        // 0, and onSizeChanged rebuilds the path once the size is known.
        clipPath.addRoundRect(RectF(paddingLeft.toFloat(), 0f, (width - paddingRight).toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        invalidate()
    }

    interface TouchCallback {
        fun onTouchDown(position: Float)
        fun onTouchUp(position: Float)
        fun onTouchMove(position: Float)
    }
}
