/*
 * Clips every child this layout draws to a rounded rectangle whose corner radius comes from a
 * styled dimension attribute. onSizeChanged rebuilds the clip path from the current size, and
 * dispatchDraw applies it before the children draw.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.ResourceIds

internal class RoundedConstraintLayout(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    var cornerRadius: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    private val clipPath = Path()

    init {
        context.obtainStyledAttributes(set, ResourceIds.iconAttrs).run {
            cornerRadius = getDimensionPixelSize(0, 0)
            recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super.dispatchDraw cuts the children off at the rounded corners.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset drops the old rectangle so the path holds only the one for the new size, e.g. 200
        // by 100 with radius 16.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

}
