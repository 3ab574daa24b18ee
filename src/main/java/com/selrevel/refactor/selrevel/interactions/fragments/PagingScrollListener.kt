/*
 * Pages the likes list. When LinearLoadMoreListener decides more rows are needed, loadMore marks
 * the TabLikesFragment as loading and asks its view model for the next page of the fragment's
 * itemId.
 */
package com.selrevel.refactor.selrevel.interactions.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.support.LinearLoadMoreListener

class PagingScrollListener(
    private val fragment: TabLikesFragment,
    manager: LinearLayoutManager,
) : LinearLoadMoreListener(manager) {
    override fun loadMore() {
        fragment.loading = true
        fragment.viewModel.loadPagedLikes(fragment.itemId!!) //requesting the next page of likes
    }

    override fun isLoading(): Boolean = fragment.hasMore

    override fun isLastPage(): Boolean = fragment.loading
}
