/*
 * A NestedScrollView whose top fading edge strength is always zero, so only the bottom edge can
 * fade when fading edges are enabled.
 */
package com.selrevel.refactor.directvoice.preview

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class NestedScrollFaddingBottom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
