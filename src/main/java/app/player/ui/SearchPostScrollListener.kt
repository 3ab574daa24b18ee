/*
 * Restarts the fragment's auto check timer each time scrolling changes which item is last visible,
 * and records that item as focusedPosition.
 */
package app.player.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostScrollListener constructor(private val fragment: SearchPostFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager: LinearLayoutManager = fragment.binding.postList.layoutManager as LinearLayoutManager
        val position = layoutManager.findLastVisibleItemPosition()
        // Restart the timer whenever the last visible item changes.
        if (fragment.focusedPosition != position) {
            // Cancel comes before start, so a running count is dropped and begins again from this
            // change.
            fragment.autoCheckTimer.cancel()
            fragment.autoCheckTimer.start()
            // Storing the position means scrolls that keep the same last visible item leave the
            // timer running.
            fragment.focusedPosition = position
        }
    }

}
