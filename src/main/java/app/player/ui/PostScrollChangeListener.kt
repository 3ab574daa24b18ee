/*
 * On every scroll change, looks through the visible rows for a post holder and hides the love
 * animation containers once one is found.
 */
package app.player.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.discover.click.PostViewHolder

class PostScrollChangeListener(private val adapter: SearchPostAdapter) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View  , scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val recyclerView = adapter.recyclerView
        // With no posts, nothing is hidden and the layout manager casts below are never reached.
        if (!adapter.posts.isEmpty()) {
            // The search starts at the first fully visible row. For example, with rows 0 to 3
            // visible, it checks 1, 2 and 3 and stops at the first PostViewHolder, so the
            // containers are hidden at most once per event.
            var firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastVisible = (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
            // Position 0 is not a post; stop at the first visible post holder.
            while (firstVisible <= lastVisible) {
                if (firstVisible != 0) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(firstVisible)
                    if (holder is PostViewHolder) {
                        adapter.loveAnimationManager.hideContainers()
                        break
                    }
                }
                if (firstVisible == lastVisible) break
                ++firstVisible
            }
        }
    }
}
