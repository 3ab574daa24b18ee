/*
 * Asks the gallery view model to validate the resources on screen each time the grid's scroll
 * state becomes idle or settling.
 */
package app.gallery.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.gallery.ui.GalleryFragment

internal class GalleryScrollListener(private val fragment: GalleryFragment) :
    RecyclerView.OnScrollListener() {

    /**
     * Starting at dragging makes a first dragging callback a no-op.
     */
    var scrollState = RecyclerView.SCROLL_STATE_DRAGGING

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == scrollState) {
            return
        }

        scrollState = newState

        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {

            // Assumes a GridLayoutManager; any other layout manager fails this cast.
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val visibleRange = firstVisiblePosition..lastVisiblePosition

            // An empty grid, or one not yet laid out, reports NO_POSITION, so nothing is
            // validated; otherwise visible positions 4 through 15 are passed on as 4..15.
            if (firstVisiblePosition == RecyclerView.NO_POSITION || visibleRange.last == RecyclerView.NO_POSITION) {
                return
            }

            // pass the visible item range on
            fragment.viewModel.validateResources(visibleRange)
        }
    }
}
