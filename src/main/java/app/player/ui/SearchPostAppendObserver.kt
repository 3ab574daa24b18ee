package app.player.ui

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostAppendObserver(private val fragment: SearchPostFragment) : r.u.g0<Any?> {
    override fun onChanged(observedValue: Any?) {
        val adapter: SearchPostAdapter = fragment.binding.recyclerView.adapter as SearchPostAdapter

        // The observed value is ignored; new posts come only from viewModel.postsToAdd.
        adapter.posts.addAll(fragment.viewModel.postsToAdd)
        adapter.notifyDataSetChanged()
    }
}
