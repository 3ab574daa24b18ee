/*
 * Draws a circular progress ring. The init block reads android:progress from XML, using 0 when it
 * is absent, and sets up two paints: a round-capped paint for the filled arc and a thinner grey
 * paint for the rest. onDraw gives the filled paint a horizontal orange-red-pink gradient and
 * draws both arcs starting from the top. setProgressPercentage stores a new fraction and
 * invalidates the view so it redraws.
 */
package com.selrevel.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selrevel.R

class CustomProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private lateinit var bounds: RectF
    private var progress = 0f
    private var inset = 0f

    init {
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomProgressBar, 0, 0)
            progress = typedArray.getFloat(R.styleable.CustomProgressBar_android_progress, 0f)
            typedArray.recycle()
        }

        with(progressPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 3.toPx().toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        with(backgroundPaint) {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_grey_500)
            style = Paint.Style.STROKE
            strokeWidth = 2.toPx().toFloat()
        }

        inset = 3.toPx().toFloat()
    }

    /**
     * Scales by xdpi/160 and rounds; for example, at xdpi 320 the value 3 becomes 6.
     */
    private fun Int.toPx() = Math.round(context.resources.displayMetrics.xdpi / 160 * this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc box is worked out only on the first draw, so it keeps the size the view had at
        // that time.
        if (!::bounds.isInitialized) bounds = RectF(0f + inset, 0f + inset, width - inset, height - inset)

        progressPaint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            intArrayOf(
                resources.getColor(R.color.grad_color_exclusive_orange),
                resources.getColor(R.color.color_alert_red),
                resources.getColor(R.color.grad_color_fb_pink)
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )

        // With progress 0.25, the grey arc starts at 0 degrees and sweeps 270 degrees back to the
        // top, leaving the first quarter for the filled arc.
        canvas.drawArc(bounds, -90f + (progress * 360), (1 - progress) * 360f, false, backgroundPaint)
        canvas.drawArc(bounds, -90f, progress * 360f, false, progressPaint)
    }

    /**
     * The value is a fraction where 1 means a full circle, because onDraw multiplies it by 360.
     */
    fun setProgressPercentage(percentage: Float) {
        progress = percentage
        invalidate()
    }

}
