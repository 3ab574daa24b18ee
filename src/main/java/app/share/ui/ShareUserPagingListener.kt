/*
 * Pages user search results on the share screen. The base LinearLoadMoreListener consults
 * isLoading and isLastPage, and loadMore starts another search when none is running.
 */
package app.share.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment

class ShareUserPagingListener(
  private val fragment: ShareContentUserFragment,
  layoutManager: RecyclerView.LayoutManager?
) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {

  override fun isLoading(): Boolean {
    return fragment.viewModel.searchLoading ?: false
  }

  override fun isLastPage(): Boolean {
    return fragment.viewModel.isLastPage ?: false
  }

  override fun loadMore() {
    // The flag is set before searching, so further loadMore triggers are blocked while it stays
    // true.
    fragment.viewModel.isLastPage = true
    if (fragment.viewModel.searchLoading == null || fragment.viewModel.searchLoading == false) {
      fragment.viewModel.searchUser(null)
    }
  }
}
