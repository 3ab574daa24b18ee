package app.player.ui

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostViewsObserver(private val fragment: SearchPostFragment) : r.u.g0<Any?> {
    override fun onChanged(observedValue: Any?) {
        val adapter: SearchPostAdapter = fragment.binding.recyclerView.adapter as SearchPostAdapter
        // The observed value must be an Int post id; anything else throws on the cast.
        val postId = observedValue as Int

        for ((index, post) in adapter.posts.withIndex()) {
            if (post.id == postId) {
                post.views++
                // Adapter positions are shifted by one relative to the posts list.
                adapter.notifyItemChanged(index + 1, Unit)
                // Only the first post with that id is counted.
                return
            }
        }
    }
}
