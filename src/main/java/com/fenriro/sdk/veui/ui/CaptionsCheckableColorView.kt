/*
 * Draws a filled oval inset by a margin, with a state list drawable over the whole view. The state
 * list drawable's state follows the activated flag.
 */
package com.fenriro.sdk.veui.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.selrevel.R

/**
 * Display filled circle with a state-dependent drawable on top
 */
internal class CaptionsCheckableColorView (context: Context, attrs: AttributeSet?)
    : View(context, attrs, 0) {

    private val fillDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
    }

    private val stateDrawable = context
        .getDrawable(R.drawable.bg_captions_checkable_color) as? StateListDrawable

    /**
     * color and colors both write to the same GradientDrawable, so whichever was set last decides
     * the fill; the initial values do not run these setters.
     */
    var color = 0
        set(value) {
            field = value
            fillDrawable.setColor(value)
        }

    var colors: IntArray = intArrayOf(Color.WHITE)
        set(value) {
            field = value
            fillDrawable.colors = value
        }

    override fun onDraw(canvas: Canvas) {
        fillDrawable.draw(canvas)
        stateDrawable?.draw(canvas)
    }

    /**
     * Bounds are only set here, so nothing shows before the first layout; a 48 px view with a 4 px
     * margin gets an oval from 4 to 44 on each axis.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val margin = resources.getDimension(R.dimen.captions_color_selector_margin).toInt()
        fillDrawable.setBounds(margin, margin, w - margin, h - margin)
        stateDrawable?.setBounds(0, 0, w, h)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        val states = if (activated) {
            intArrayOf(android.R.attr.state_activated)
        } else {
            // An empty state set selects the state list's default item.
            intArrayOf()
        }
        stateDrawable?.state = states
        invalidate()
    }
}
