package app.media.ui.theme

import android.content.Context
import android.util.TypedValue

/** Reads values of the context's theme attributes. */
object ThemeAttributes {

    /** The attribute's integer value, or [default] when the theme doesn't set it. */
    fun getInteger(context: Context, attr: Int, default: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else default
    }
}
