package app.player.ui

import androidx.lifecycle.Observer
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

/**
 * Whenever the observed value changes, ignores the value itself, appends the view model's
 * moreRecommendations to the adapter's posts and redraws the whole list.
 */
class SearchPostAppendObserver(private val fragment: SearchPostFragment) : Observer<Any?> {
    override fun onChanged(observedValue: Any?) {
        val adapter: SearchPostAdapter = fragment.binding.postList.adapter as SearchPostAdapter

        adapter.posts.addAll(fragment.viewModel.moreRecommendations)
        adapter.notifyDataSetChanged()
    }
}
