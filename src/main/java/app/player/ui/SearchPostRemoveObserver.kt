/*
 * Removes the post whose id equals the observed Int and animates the removal of only that row; a
 * non-Int value throws ClassCastException.
 */
package app.player.ui

import androidx.lifecycle.Observer
import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment

class SearchPostRemoveObserver(private val fragment: SearchPostFragment) : Observer<Any?> {
    override fun onChanged(observedValue: Any?) {
        val adapter: SearchPostAdapter = fragment.binding.postList.adapter as SearchPostAdapter
        val postId = observedValue as Int

        // Only the first match is removed, and returning right after removeAt ends the loop over
        // the changed list. For example, list index 2 is adapter row 3.
        for ((index, post) in adapter.posts.withIndex()) {
            if (post.id == postId) {
                adapter.posts.removeAt(index)
                // Adapter positions are shifted by one relative to the posts list.
                adapter.notifyItemRemoved(index + 1)
                return
            }
        }
    }
}
