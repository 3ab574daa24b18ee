/*
 * Stand-in for arasthel's SpannedGridLayoutManager (com.arasthel:spannedgridlayoutmanager, not served): a grid
 * of `spans` columns (or rows) in which each item takes the width its SpanSizeLookup gives; items are laid
 * out one cell deep (the height of a SpanSize is not drawn). Built on RecyclerView's GridLayoutManager.
 */
package com.arasthel.spannedgridlayoutmanager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int
) : GridLayoutManager(null, spans, if (orientation == Orientation.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false) {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    @get:JvmName("getSpannedSizeLookup")
    @set:JvmName("setSpannedSizeLookup")
    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    (value?.getSpanSize(position)?.width ?: 1).coerceIn(1, spans)
            })
        }

    /** The adapter position of the first item shown, or RecyclerView.NO_POSITION. */
    val firstVisiblePosition: Int
        get() = findFirstVisibleItemPosition()
}
