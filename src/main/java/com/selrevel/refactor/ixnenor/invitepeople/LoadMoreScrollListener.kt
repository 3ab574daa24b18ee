/*
 * A scroll listener that reports InviteFriendsFragment's isLoading flag and the endOfList LiveData
 * to LinearLoadMoreListener, and requests the next page with the current search text.
 */
package com.selrevel.refactor.ixnenor.invitepeople

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverSearchBinding2
import app.ui.support.LinearLoadMoreListener

/**
 * The layout manager must be a non-null LinearLayoutManager, or the cast throws when the listener
 * is built.
 */
class LoadMoreScrollListener(
    private val mFragment: InviteFriendsFragment,
    private val mBinding: DiscoverSearchBinding2,
    layoutManager: RecyclerView.LayoutManager?
) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {
    override fun isLastPage(): Boolean {
        // An unset endOfList counts as not being the last page.
        return mFragment.inviteViewModel.endOfList.value ?: false
    }

    override fun isLoading(): Boolean {
        return mFragment.isLoading
    }

    override fun loadMore() {
        mFragment.isLoading = true
        mFragment.inviteViewModel.getData(
            mBinding.input.text.toString(),
            false
            , mFragment.getSearchId()
        )
    }

}
