/*
 * Adds each delivered batch of comments to the end of the adapter's list, so batches pile up in
 * arrival order, and then redraws the whole list.
 */
package app.comments

import androidx.lifecycle.Observer
import com.selrevel.model.PostInteraction
import com.selrevel.refactor.comments.CommentsFragment
import app.post.adapter.PostCommentsAdapter

class CommentsAppendObserver(
    private val fragment: CommentsFragment
) : Observer<ArrayList<PostInteraction>> {
    override fun onChanged(value: ArrayList<PostInteraction>) {
        val event = value
        val adapter = fragment.binding.resultList.adapter as PostCommentsAdapter
        adapter.items.addAll(event)
        adapter.notifyDataSetChanged()
    }
}
