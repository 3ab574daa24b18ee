/*
 * Marks the post named by the view model's unlockPostId as unlocked, sets its feed image to
 * unlockUrl, and refreshes that one row.
 */
package app.player.ui

import androidx.lifecycle.Observer
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostUnlockObserver(private val fragment: SearchPostFragment) : Observer<Any?> {
    override fun onChanged(observedValue: Any?) {
        val adapter: SearchPostAdapter = fragment.binding.postList.adapter as SearchPostAdapter
        // Both values are read with !!, so they must be set before this observer fires or it
        // throws NullPointerException.
        val postId = fragment.viewModel.unlockPostId.value!!
        val url = fragment.viewModel.unlockUrl.value!!

        for ((index, post) in adapter.posts.withIndex()) {
            if (post.id == postId) {
                post.isUnlocked = true
                post.feedImage = url
                // Adapter positions are shifted by one relative to the posts list.
                adapter.notifyItemChanged(index + 1, Unit)
                return
            }
        }
    }
}
