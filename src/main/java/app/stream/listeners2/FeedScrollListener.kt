/*
 * Connects the feed fragment's view model to LinearLoadMoreListener. Loading and last-page state
 * are read live from the view model on each query, and loadMore only resets isLoading to false.
 */
package app.stream.listeners2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.stream.fragments.StreamsFeedFragment

/**
 * The layout manager must be a non-null GridLayoutManager, because the cast in the superclass call
 * throws otherwise.
 */
class FeedScrollListener(
    private val fragment: StreamsFeedFragment,
    manager: RecyclerView.LayoutManager?
) : LinearLoadMoreListener(manager as GridLayoutManager) {

    override fun isLoading(): Boolean {
        return fragment.viewModel.isLoading
    }

    override fun isLastPage(): Boolean {
        return fragment.viewModel.isLastPage
    }

    override fun loadMore() {
        fragment.viewModel.isLoading = false
    }
}
