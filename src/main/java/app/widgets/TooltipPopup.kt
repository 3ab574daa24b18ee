package app.widgets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.selrevel.R

/**
 * A small label shown over a view while the user drags one of its handles (the trim slider's
 * time tooltip): it follows the finger through [moveTo] and goes away with [dismiss].
 */
class TooltipPopup private constructor(private val anchor: View, private val label: TextView) {

    private val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)

    var text: CharSequence
        get() = label.text
        set(value) {
            label.text = value
        }

    /**
     * Centres the tooltip horizontally on [x] and puts its bottom [y] pixels above the anchor's
     * top (a negative [y] lifts it higher), both in the anchor's coordinates.
     */
    fun moveTo(x: Float, y: Float) {
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val left = (location[0] + x - label.measuredWidth / 2f).toInt()
        val top = (location[1] + y - label.measuredHeight).toInt()
        if (popup.isShowing) {
            popup.update(left, top, -1, -1)
        } else if (anchor.windowToken != null) {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, left, top)
        }
    }

    fun dismiss() {
        popup.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(anchor: View, text: CharSequence): TooltipPopup {
            val label = TextView(anchor.context).apply {
                setBackgroundColor(anchor.resources.getColor(R.color.imgly_tooltip_background_color))
                setTextColor(anchor.resources.getColor(R.color.imgly_text_on_image_color))
                this.text = text
            }
            return TooltipPopup(anchor, label)
        }
    }
}
