/*
 * On any change, ignores the observed value, replaces the adapter's posts with the view model's
 * recommendations, then scrolls back to the saved first visible position.
 */
package app.player.ui

import androidx.lifecycle.Observer
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostRefreshObserver(private val fragment: SearchPostFragment) : Observer<Any?> {
    override fun onChanged(observedValue: Any?) {
        val items = fragment.viewModel.recommendations

        val listenerAdapter: SearchPostAdapter = fragment.binding.postList.adapter as SearchPostAdapter
        // The fragment is made the adapter's actions listener before the data is swapped.
        listenerAdapter.actionsListener = fragment
        val adapter: SearchPostAdapter = fragment.binding.postList.adapter as SearchPostAdapter
        adapter.posts.clear()
        adapter.posts.addAll(items)
        adapter.notifyDataSetChanged()
        fragment.binding.postList.scrollToPosition(fragment.viewModel.firstVisiblePosition)
    }
}
