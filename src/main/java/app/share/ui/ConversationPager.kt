/*
 * Scroll pager for the share conversation list: the base listener checks isLoading and isLastPage,
 * which count as false when the view model holds null, and calls loadMore to fetch more
 * conversations.
 */
package app.share.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment

class ConversationPager(
    val fragment: ShareContentConversationFragment,
    layoutManager: RecyclerView.LayoutManager
) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean {
        return fragment.viewModel.searchLoading ?: false
    }

    override fun isLastPage(): Boolean {
        return fragment.viewModel.isLastPage ?: false
    }

    override fun loadMore() {
        // Setting isLastPage first makes isLastPage() return true until the view model changes it,
        // which blocks repeat requests.
        fragment.viewModel.isLastPage = true
        val loading = fragment.viewModel.searchLoading

        if (loading == null || !loading) {
            fragment.viewModel.getConversationsFromBE()
        }
    }
}
