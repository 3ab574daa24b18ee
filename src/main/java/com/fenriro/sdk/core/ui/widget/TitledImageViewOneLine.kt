/*
 * Limits the title inherited from TitledImageView to one line and cuts longer text with an
 * ellipsis at the end.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.selrevel.R

class TitledImageViewOneLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TitledImageView(context, attrs, 0) {

    init {
        findViewById<TextView>(R.id.titledImageText).apply {
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
