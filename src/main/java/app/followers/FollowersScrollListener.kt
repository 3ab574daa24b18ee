package app.followers

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.followers.FollowersFragment
import app.ui.support.LoadMoreScrollListener

class FollowersScrollListener(private val fragment: FollowersFragment, view: RecyclerView) :
    LoadMoreScrollListener(view) {

    override fun isLoading(): Boolean {
        // `hasMore` true means loads are allowed. The flag is read inverted here.
        return !fragment.viewModel.hasMore
    }

    override fun onLoadMore(page: Long, totalItemCount: Long) {
        fragment.loadFollowers()
    }

}
