/*
 * Enumerates three text style groups, each carrying the id of a string resource.
 */
package com.fenriro.sdk.core.render.text

import androidx.annotation.StringRes
import com.selrevel.R

enum class TextStyleGroup(@StringRes val textResId:Int) {
    BASIC(R.string.text_style_basic),
    MULTICOLOR(R.string.text_style_multicolor),
    GRADIENT(R.string.text_style_gradient);

}
