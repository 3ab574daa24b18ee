/*
 * Fills a horizontal band of the view with a style-defined color, clipped to a rounded strip
 * positioned around the view's horizontal center. On each draw, onDraw asks actionCallback for the
 * strip's left offset and width, so the clip follows the callback without any invalidation logic
 * here. The filled band starts at the same anchor shifted by leftOffset. It ends either at the
 * center (rightAligned) or at widthOffset from the strip's start. The fill color and corner radius
 * are read once from styled attributes at construction.
 */
package com.fenriro.sdk.veui.ui.widget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selrevel.R

class TimelineSingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface ActionCallback {
        fun getLeftOffset(): Int
        fun getWidth(): Int
    }

    private val bounds = Rect()
    private val clipPath = Path()
    private val paint: Paint
    private val cornerRadius: Float

    var actionCallback: ActionCallback? = null

    var leftOffset = 0
    var rightAligned: Boolean = false
    var widthOffset = 0 // only used when not right aligned

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimelineSingleView)
        val timelineBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.supernova_a20))
        typedArray.recycle()
        paint = Paint().apply {
            color = timelineBackgroundColor
        }
        val typedArrayBg = context.obtainStyledAttributes(attrs, R.styleable.TimelineContainerView)
        cornerRadius =
            typedArrayBg.getDimension(26, 0f)
        typedArrayBg.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = measuredWidth / 2
        // With no callback both values fall back to 0, giving a zero-width clip, so nothing
        // visible is drawn.
        val cutLeft = actionCallback?.getLeftOffset() ?: 0
        val cutWidth = actionCallback?.getWidth() ?: 0
        clipPath.apply {
            reset()
            // The strip's left edge sits cutLeft pixels left of center. With centerX 500, cutLeft
            // 200 and cutWidth 400 it spans x 300 to 700.
            addRoundRect(
                centerX.toFloat() - cutLeft,
                0f,
                cutWidth.toFloat() + (centerX - cutLeft),
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
        canvas.clipPath(clipPath)
        // Right-aligned fills end exactly at the center line. Otherwise the end is measured from
        // the strip start: with widthOffset 300 and the numbers above, right is 600.
        val right = if (rightAligned) {
            centerX
        } else {
            widthOffset + centerX - cutLeft
        }
        bounds.set(centerX + leftOffset - cutLeft, 0, right, height)
        canvas.drawRect(bounds, paint)
    }
}
