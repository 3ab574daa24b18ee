/*
 * Draws a round colour swatch, inset by a margin, under a state-list frame that covers the whole
 * view and shows the activated state. The colour setters push values into one oval
 * GradientDrawable. onSizeChanged sets the bounds of both drawables, and setActivated switches the
 * frame's state and redraws.
 */
package com.fenriro.android.sdk.ve.timeline.captions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.selrevel.R

internal class CaptionsCheckableColorView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : View(context, set, 0) {

    var color: Int = 0
        set(value) {
            field = value
            gradient.setColor(value)
        }

    var colors: IntArray = intArrayOf(Color.WHITE)
        set(value) {
            field = value
            // Setting colors turns the oval into a gradient. Whichever of color or colors is set
            // last decides the fill.
            gradient.colors = value
        }

    private val gradient = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
    }
    /**
     * This is null if the resource is not a StateListDrawable; then only the swatch is drawn and
     * activation shows no frame.
     */
    private val stateDrawable = context.getDrawable(R.drawable.bg_captions_checkable_color) as? StateListDrawable

    override fun onDraw(canvas: Canvas) {
        gradient.draw(canvas)
        stateDrawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val margin = resources.getDimension(R.dimen.captions_color_selector_margin).toInt()
        // For example, a 48 px view with a 4 px margin gets swatch bounds from 4 to 44 on each
        // axis.
        gradient.setBounds(margin, margin, w - margin, h - margin)
        stateDrawable?.setBounds(0, 0, w, h)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        val states = when (activated) {
            true -> intArrayOf(android.R.attr.state_activated)
            else -> intArrayOf()
        }
        // An empty state array selects the drawable's default item, which is the unactivated look.
        stateDrawable?.state = states
        invalidate()
    }
}
