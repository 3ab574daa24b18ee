package com.selrevel.shared

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shows the drawable as it is, dropping a tint an earlier setTintedIcon left.
 */
fun ImageView.setIcon(@DrawableRes resId: Int) {
    setImageResource(resId)
    clearColorFilter()
}

/**
 * Shows the drawable tinted with the color.
 */
fun ImageView.setTintedIcon(@DrawableRes resId: Int, @ColorRes colorId: Int) {
    setImageResource(resId)
    setColorFilter(ContextCompat.getColor(context, colorId))
}
