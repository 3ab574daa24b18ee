package app.post.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.discover.click.PostViewHolder

class LoveScrollListener(private val host: FeedAdapter) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Calls hideContainers() at most once per scroll event. It does so only when a
        // PostViewHolder sits between the first fully visible and last visible rows, not counting
        // adapter position 0.
        val recyclerView = host!!.recyclerView
        if (!host.posts.isEmpty()) {
            // Requires a LinearLayoutManager; any other manager throws at the cast, and a null one
            // at !!.
            val firstvisible =
                (recyclerView!!.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
            val lastvisible =
                (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            if (firstvisible <= lastvisible) {
                for (j in firstvisible..lastvisible) {
                    if (j != 0) {
                        val holder = recyclerView.findViewHolderForAdapterPosition(j)
                        if (holder is PostViewHolder) {
                            host.loveAnimationManager.hideContainers()
                            return
                        }
                    }
                }
            }
        }
    }
}
