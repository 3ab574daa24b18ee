/*
 * Adds a new reply right after its parent's opened replies, raising the parent's reply counters
 * first.
 */
package app.comments

import androidx.lifecycle.Observer
import com.selrevel.model.PostInteraction
import com.selrevel.refactor.comments.CommentsFragment
import app.post.adapter.PostCommentsAdapter

class ReplyAddedObserver(
    private val fragment: CommentsFragment
) : Observer<PostInteraction?> {
    override fun onChanged(value: PostInteraction?) {
        // A null emission throws here.
        val event = value!!
        val adapter = fragment.binding.resultList.adapter as PostCommentsAdapter
        val parentId = event.parentId
        var newIndex = 0
        var selectedIndex = 0
        // If several items match, the last one decides the index. If none match, the reply goes to
        // index 0.
        for ((index, i) in adapter.items.withIndex()) {
            if (i.commentId == parentId) {
                selectedIndex = index
                i.repliesTotal = i.repliesTotal + 1
                i.repliesOpened = i.repliesOpened + 1
                newIndex = i.repliesOpened
            }
        }
        // Place the reply after the parent's opened replies
        adapter.items.add(selectedIndex + newIndex, event)
        adapter.notifyDataSetChanged()
    }
}
