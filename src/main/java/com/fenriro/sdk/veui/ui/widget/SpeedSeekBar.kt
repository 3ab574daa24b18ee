/*
 * Draws a speed seek bar whose active track grows outward from the horizontal center. Progress
 * runs 0..100 with 50 as the neutral midpoint. Values above 50 fill from the center to the right,
 * and values below 50 fill from the progress position to the center. onDraw paints this rectangle
 * before the default seek bar drawing, so the default track and thumb are painted over it. Both
 * draw methods reuse one Rect and Paint rather than allocating on every draw.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.selrevel.R

/**
 * A SeekBar widget represent video speed.
 */
internal class SpeedSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

    /**
     * Resolved on first use; the NONE mode skips locking because the value is only read during
     * drawing.
     */
    private val seekbarHeight: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.speed_seek_bar_height)
    }
    private val centerWidth: Int
        get() = this.width / 2
    private val centerHeight: Int
        get() = this.height / 2
    private val activeColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, R.color.speed_active)
    }
    private val trackRect = Rect()
    private val trackPaint = Paint()
    // maximum X value that occupies a half progress of the total widget size
    private val widthPerHalfProgress: Float
        get() = centerWidth.toFloat() / 50f

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // At exactly 50 neither branch runs, so only the default bar is drawn.
        if (progress > 50) {
            drawRightProgress(canvas)
        }
        if (progress < 50) {
            drawLeftProgress(canvas)
        }
        super.onDraw(canvas)
    }

    fun drawLeftProgress(canvas: Canvas) {
        // With width 400, centerWidth is 200 and widthPerHalfProgress is 4, so progress 20 puts
        // the left edge at 80 and the fill spans 80..200.
        val progressWidth = (progress * widthPerHalfProgress).toInt()
        trackRect.left = progressWidth  //  position on X axis
        trackRect.top = centerHeight - seekbarHeight / 2
        trackRect.right = centerWidth    // right position in center
        trackRect.bottom = centerHeight + (seekbarHeight / 2)
        trackPaint.color = activeColor // track color
        canvas.drawRect(trackRect, trackPaint)
    }

    fun drawRightProgress(canvas: Canvas) {
        trackRect.left = centerWidth
        trackRect.top = centerHeight - seekbarHeight / 2
        // active track extends to the right above 50 progress
        val progressWidth = ((progress - 50) * widthPerHalfProgress).toInt()
        // add progress to center point
        trackRect.right = centerWidth + progressWidth
        trackRect.bottom = centerHeight + (seekbarHeight / 2)
        trackPaint.color = activeColor
        canvas.drawRect(trackRect, trackPaint)
    }

    /**
     * Starts at the neutral midpoint, so no active fill is drawn at first.
     */
    init {
        max = 100
        progress = 50
    }
}
