package app.main.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Image helpers the data bindings call.
 */
object ViewExtensions {
    /** Shows the drawable; a tint colour, when given, replaces the drawable's own colours. */
    @JvmStatic
    fun setImage(view: ImageView, drawableRes: Int, tintColorRes: Int?) {
        view.setImageResource(drawableRes)
        view.imageTintList = tintColorRes?.let { ColorStateList.valueOf(ContextCompat.getColor(view.context, it)) }
    }
}
