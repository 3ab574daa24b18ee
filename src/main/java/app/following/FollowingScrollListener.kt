/*
 * Requests the next page through the view model whenever the base load-more scroll listener asks
 * for more.
 */
package app.following

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.following.FollowingFragment
import app.ui.support.LoadMoreScrollListener

class FollowingScrollListener(private val fragment: FollowingFragment, view: RecyclerView) :
    LoadMoreScrollListener(view) {

    override fun isLoading(): Boolean {
        // Inverted: blocked true means loads are allowed.
        return !fragment.viewModel.blocked
    }

    override fun onLoadMore(page: Long, totalItemCount: Long) {
        fragment.viewModel.getFollowers()
    }

}
