/*
 * Asks the episodes activity for further episodes when the list stops being able to scroll.
 */
package app.episodes

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.episodes.EpisodesActivity

class EpisodesScrollListener(private val activity: EpisodesActivity): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // newState is not checked, so each state change at the end can request another page.
        if (!recyclerView.canScrollVertically(RecyclerView.SCROLL_STATE_IDLE)) {
            activity.loadEpisodes(initialLoad = false)
        }
    }
}
