/*
 * Stand-in for arasthel's SpannedGridLayoutManager (com.arasthel:spannedgridlayoutmanager, not served):
 * the cells an item takes, across (width) and along (height) the scroll direction.
 */
package com.arasthel.spannedgridlayoutmanager

data class SpanSize(val width: Int, val height: Int)
