/*
 * Puts a newly posted comment at the top of the list, below a pinned first item, and redraws.
 */
package app.comments

import androidx.lifecycle.Observer
import com.selrevel.model.PostInteraction
import com.selrevel.refactor.comments.CommentsFragment
import app.post.adapter.PostCommentsAdapter

class NewCommentObserver(
    private val fragment: CommentsFragment
) : Observer<PostInteraction> {
    override fun onChanged(value: PostInteraction) {
        val event = value
        val adapter = fragment.binding.resultList.adapter as PostCommentsAdapter
        // Keep a pinned comment at the top, as the first item
        if (adapter.items.size > 0 && adapter.items[0].isPinned) {
            adapter.items.add(1, event)
        } else {
            adapter.items.add(0, event)
        }
        adapter.notifyDataSetChanged()
    }
}
