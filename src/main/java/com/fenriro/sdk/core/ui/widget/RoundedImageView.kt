/*
 * Clips the image to a rounded rectangle inset by the padding, with the radius read from a styled
 * dimension. The path is cached: pathDirty false means onDraw must rebuild it and then set the
 * flag to true, while setting the radius or a new measure pass sets it back to false.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ext.ResourceIds

internal class RoundedImageView(context: Context, set: AttributeSet?) : AppCompatImageView(context, set, 0) {
    private val path: Path = Path()
    private var pathDirty: Boolean = false
    var radius: Float = 0f
        set(value) {
            field = value
            // Resetting the flag makes the next onDraw rebuild the path with the new radius.
            pathDirty = false
            invalidate()
        }

    init {
        context.obtainStyledAttributes(set, ResourceIds.lineAttrs).run {
            radius = getDimension(0, 0f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!pathDirty) {
            path.run {
                reset()
                // With width 100, height 80 and padding 10 on each side, the rectangle spans 10,10
                // to 90,70, so the padding area is clipped away.
                addRoundRect(
                    RectF(
                        paddingStart.toFloat(),
                        paddingTop.toFloat(),
                        (width - paddingEnd).toFloat(),
                        (height - paddingBottom).toFloat()
                    ),
                    radius,
                    radius,
                    Path.Direction.CW
                )
            }
            pathDirty = true
        }
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        pathDirty = false
    }
}
