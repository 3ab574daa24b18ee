/*
 * Scroll listener that registers itself on the given RecyclerView and calls onLoadMore with an
 * increasing page number when a scroll state change leaves the list near its end. isRequestPending
 * allows one call per approach to the end and is cleared only after the list moves away from the
 * end again. The check is skipped entirely while isLoading is true.
 */
package app.ui.support

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener(recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    private var loadCount: Long = 0
    private val visibleThreshold = 2
    private val layoutManager: RecyclerView.LayoutManager?

    private var isRequestPending = false // Flag to track if a request is pending
    private val timeoutMillis = 100L

    init {
        recyclerView.addOnScrollListener(this)
        // The layout manager is captured once here, so it must already be set on the RecyclerView;
        // a null manager makes the !! in onScrollStateChanged throw.
        layoutManager = recyclerView.layoutManager
    }

    abstract fun isLoading(): Boolean
    /**
     * page counts up from 1 for each request, and timeoutMillis is 100 plus the page, so the first
     * call receives 101.
     */
    abstract fun onLoadMore(page: Long, timeoutMillis: Long)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    /**
     * The check runs on scroll state changes, not on every scrolled pixel, since onScrolled only
     * calls super.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val visibleItemCount = layoutManager!!.childCount
        val totalItemCount = layoutManager.itemCount
        val lastItemPosition = when (layoutManager) {
            is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            is GridLayoutManager -> (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            else -> 0
        }

        if (isLoading()) return

        // With 5 visible children, the last visible item at position 8 and 15 items, 5 + 8 + 2 is
        // not below 15, so the list counts as near the end and a load fires if none is pending.
        if ((visibleItemCount + lastItemPosition + visibleThreshold) < totalItemCount || lastItemPosition == RecyclerView.NO_POSITION) {
            // Not near the end of the list: reset the request pending state
            isRequestPending = false
        } else {
            // Check if a request is pending
            if (!isRequestPending) {

                // Set the request pending flag
                isRequestPending = true

                // Perform the load more operation
                onLoadMore(++loadCount, timeoutMillis + loadCount)
            }
        }
    }
}
