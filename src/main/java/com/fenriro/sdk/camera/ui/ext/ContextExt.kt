package com.fenriro.sdk.camera.ui.ext

import android.content.Context

/**
 * The number of grid columns set by the theme attribute [attr]; 3 when the theme sets none.
 */
fun Context.getGridColumns(attr: Int): Int {
    val values = obtainStyledAttributes(intArrayOf(attr))
    val columns = values.getInt(0, 3)
    values.recycle()
    return columns
}
