package app.player.ui

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostRefreshObserver(private val fragment: SearchPostFragment) : r.u.g0<Any?> {
    override fun onChanged(observedValue: Any?) {
        val items = fragment.viewModel.posts

        val listenerAdapter: SearchPostAdapter = fragment.binding.recyclerView.adapter as SearchPostAdapter
        listenerAdapter.setActionsListener(fragment)
        val adapter: SearchPostAdapter = fragment.binding.recyclerView.adapter as SearchPostAdapter
        // Replaces the whole list with viewModel.posts, then scrolls once the adapter knows the
        // new item count.
        adapter.posts.clear()
        adapter.posts.addAll(items)
        adapter.notifyDataSetChanged()
        fragment.binding.recyclerView.scrollToPosition(fragment.viewModel.scrollPosition)
    }
}
