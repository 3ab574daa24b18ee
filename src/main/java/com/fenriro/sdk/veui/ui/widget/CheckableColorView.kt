/*
 * Draws an oval colour swatch and, on top of it, a themed state drawable that reflects whether the
 * view is activated.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import app.ui.anim.resolveAttrResourceId
import com.selrevel.R

class CheckableColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * setColor gives a solid fill and assigning colors gives a gradient, so whichever was set last
     * decides the fill.
     */
    var color = 0
        set(value) {
            field = value
            baseDrawable.setColor(value)
        }

    /**
     * The white default is stored in the field only; property initializers do not call the setter,
     * so baseDrawable gets no colors until one is assigned.
     */
    var colors: IntArray = intArrayOf(Color.WHITE)
        set(value) {
            field = value
            baseDrawable.colors = value
        }

    private val baseDrawable: GradientDrawable =
        GradientDrawable().apply { setShape(GradientDrawable.OVAL) }

    /**
     * Null when the theme attribute resolves to a drawable that is not a StateListDrawable; then
     * only the swatch is drawn.
     */
    private val stateDrawable: StateListDrawable? = context.getDrawable(
        context.resolveAttrResourceId(R.attr.editorTextColorItemBackground)
    ) as? StateListDrawable

    override fun onDraw(canvas: Canvas) {
        baseDrawable.draw(canvas)
        stateDrawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        baseDrawable.setBounds(0, 0, w, h)
        stateDrawable?.setBounds(0, 0, w, h)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        val states = if (activated) intArrayOf(android.R.attr.state_activated) else intArrayOf()
        stateDrawable?.state = states
        invalidate()
    }
}
