/*
 * Draws an oval filled by a GradientDrawable, with the state-list drawable bg_color painted over
 * it when it loads as one. The color and colors properties both write to the same drawable, so
 * whichever is set last decides between a solid fill and a gradient. Both drawables are sized to
 * the whole view in onSizeChanged, so nothing shows before the first size is known.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.selrevel.R

class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val gradientDrawable = GradientDrawable()
    /**
     * Null when bg_color is not a StateListDrawable; then only the oval is drawn.
     */
    private val stateDrawable: StateListDrawable?

    var color: Int = 0
        set(value) {
            field = value
            gradientDrawable.setColor(value)
        }

    var colors: IntArray = intArrayOf(Color.WHITE)
        set(value) {
            field = value
            gradientDrawable.colors = value
        }

    init {
        gradientDrawable.shape = GradientDrawable.OVAL
        stateDrawable =
            context.getDrawable(R.drawable.bg_color)as? StateListDrawable
    }

    override fun onDraw(canvas: Canvas) {
        gradientDrawable.draw(canvas)
        stateDrawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        gradientDrawable.setBounds(0, 0, w, h)
        stateDrawable?.setBounds(0, 0, w, h)
    }
}
