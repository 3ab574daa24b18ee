/*
 * Stand-in for arasthel's SpannedGridLayoutManager (com.arasthel:spannedgridlayoutmanager, not served): a grid
 * of `spans` square cells across (columns when vertical, rows when horizontal) that scrolls along the other
 * way. Each item takes the cells its SpanSizeLookup gives (SpanSize: width across, height along; 1x1 when no
 * lookup is set) and is measured to exactly those cells; it goes in the first place, from the start, where
 * its cells are all free, so smaller items fill in beside a tall one.
 */
package com.arasthel.spannedgridlayoutmanager

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpannedGridLayoutManager(
    val orientation: Orientation,
    val spans: Int
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            requestLayout()
        }

    /** Each item's cells: left and right across, top and bottom along. */
    private val cells = ArrayList<Rect>()
    /** How far along the grid is scrolled, in pixels. */
    private var scrolled = 0
    private var pendingPosition = RecyclerView.NO_POSITION

    /** The adapter position of the first item shown, or RecyclerView.NO_POSITION. */
    val firstVisiblePosition: Int
        get() = (0 until childCount).minOfOrNull { getPosition(getChildAt(it)!!) } ?: RecyclerView.NO_POSITION

    private val vertical get() = orientation == Orientation.VERTICAL

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = vertical

    override fun canScrollHorizontally() = !vertical

    private fun across() = if (vertical) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom

    private fun along() = if (vertical) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight

    private fun cellSize() = across() / spans

    private fun length() = (cells.maxOfOrNull { it.bottom } ?: 0) * cellSize()

    /** Places every item in the first free cells that hold it, row by row (of cells across) from the start. */
    private fun place(itemCount: Int) {
        cells.clear()
        val taken = ArrayList<BooleanArray>()
        var firstOpenRow = 0
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val wide = size.width.coerceIn(1, spans)
            val tall = size.height.coerceAtLeast(1)
            var row = firstOpenRow
            var column = 0
            while (true) {
                while (taken.size < row + tall) taken.add(BooleanArray(spans))
                if (column + wide <= spans && (row until row + tall).all { r -> (column until column + wide).none { taken[r][it] } }) break
                if (++column + wide > spans) {
                    column = 0
                    row++
                }
            }
            for (r in row until row + tall) for (c in column until column + wide) taken[r][c] = true
            cells.add(Rect(column, row, column + wide, row + tall))
            while (firstOpenRow < taken.size && taken[firstOpenRow].all { it }) firstOpenRow++
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            cells.clear()
            scrolled = 0
            return
        }
        place(state.itemCount)
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < cells.size) scrolled = cells[pendingPosition].top * cellSize()
        pendingPosition = RecyclerView.NO_POSITION
        scrolled = scrolled.coerceIn(0, (length() - along()).coerceAtLeast(0))
        fill(recycler)
    }

    /** Lays out the items whose cells are in sight and recycles the others. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val cell = cellSize()
        for ((position, rect) in cells.withIndex()) {
            val start = rect.top * cell - scrolled
            val end = rect.bottom * cell - scrolled
            if (end <= 0 || start >= along()) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            val wide = rect.width() * cell
            val tall = rect.height() * cell
            val insets = Rect()
            calculateItemDecorationsForChild(view, insets)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val width = (if (vertical) wide else tall) - insets.left - insets.right - params.leftMargin - params.rightMargin
            val height = (if (vertical) tall else wide) - insets.top - insets.bottom - params.topMargin - params.bottomMargin
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(0), View.MeasureSpec.EXACTLY)
            )
            val left = if (vertical) paddingLeft + rect.left * cell else paddingLeft + start
            val top = if (vertical) paddingTop + start else paddingTop + rect.left * cell
            layoutDecoratedWithMargins(view, left, top, left + (if (vertical) wide else tall), top + (if (vertical) tall else wide))
        }
        for (holder in ArrayList(recycler.scrapList)) recycler.recycleView(holder.itemView)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        val before = scrolled
        scrolled = (scrolled + delta).coerceIn(0, (length() - along()).coerceAtLeast(0))
        if (scrolled != before) fill(recycler)
        return scrolled - before
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler)

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) = scrolled

    override fun computeVerticalScrollExtent(state: RecyclerView.State) = along()

    override fun computeVerticalScrollRange(state: RecyclerView.State) = length()

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = scrolled

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = along()

    override fun computeHorizontalScrollRange(state: RecyclerView.State) = length()
}
