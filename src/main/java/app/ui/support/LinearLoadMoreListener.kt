/*
 * Scroll listener that asks its subclass for the next page when a downward scroll reaches the end
 * of a linear list, unless isLoading or isLastPage says otherwise.
 */
package app.ui.support

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LinearLoadMoreListener(var layoutManager : LinearLayoutManager) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = this.layoutManager.childCount
        // Requires an adapter to be set; otherwise the !! throws.
        val totalItemCount = recyclerView.getAdapter()!!.itemCount

        val pastVisiblesItems = this.layoutManager.findFirstCompletelyVisibleItemPosition()

        if (!isLastPage()) {
            if (!isLoading()) {
                if (dy > 0) {
                    Log.d("DY", "" + dy)
                    // With 10 visible children, the first fully visible item at position 40 and 50
                    // items, 50 >= 50 triggers a load. A position of -1, meaning no item is fully
                    // visible, never does. isLoading must turn true at once, or the next scroll
                    // event calls loadMore again.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0) {
                        loadMore()
                    }
                }
            }
        }
    }

    abstract fun isLoading(): Boolean
    abstract fun loadMore()
    abstract fun isLastPage(): Boolean

}
