/*
 * Draws an image clipped to a rounded rectangle, with a state-list border drawn on top that is put
 * in its activated state when drawBorder is on. The cornerRadius and drawBorder setters,
 * setBorderDrawable and onSizeChanged keep the shared clip path and the drawable's bounds and
 * state in step with the view. onDraw clips first, lets the image draw, then draws the border.
 * Attributes read at construction set the starting radius and border drawable.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.ext.ResourceIds

class BorderedImageView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet, 0) {

    private val borderPath = Path()
    private var borderDrawable = StateListDrawable()

    var drawBorder = false
        set(value) {
            field = value
            // The activated state is what the state list matches for the border; an empty state
            // array clears it.
            borderDrawable.setState(if(value) intArrayOf(android.R.attr.state_activated) else IntArray(0))
            invalidate()
        }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            borderPath.reset()
            // Before layout, width and height are 0, so onSizeChanged rebuilds this path once the
            // real size is known.
            borderPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), value, value, Path.Direction.CW)
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attributeSet, ResourceIds.sizeAttrs).let {
            cornerRadius = it.getDimension(1, 0f)
            setBorderDrawable(it.getResourceId(0, 0))
            it.recycle()
        }
    }

    fun setBorderDrawable(@DrawableRes id: Int) {
        // a missing resource falls back to an empty state list
        val drawable: Drawable? = try {
            ContextCompat.getDrawable(context, id)
        } catch (e: Resources.NotFoundException) {
            Log.w("ContextEx", e)
            null
        }
        // A drawable that is not a StateListDrawable is discarded the same way, so the border
        // always keeps its state handling.
        borderDrawable = drawable as? StateListDrawable ?: StateListDrawable()
        borderDrawable.setBounds(0, 0, width, height)
        // The state is set again so a new drawable matches the current drawBorder value.
        borderDrawable.setState(if(drawBorder) intArrayOf(android.R.attr.state_activated) else IntArray(0))
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw confines both the image and the border drawn after it to
        // the rounded rectangle.
        canvas.clipPath(borderPath)
        super.onDraw(canvas)
        borderDrawable.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        borderPath.reset()
        borderPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        borderDrawable.setBounds(0, 0, w, h)
    }
}
