package app.comments

import androidx.lifecycle.Observer
import com.selrevel.model.PostInteraction
import com.selrevel.refactor.comments.CommentsFragment
import com.selrevel.ui.adapter.PostCommentsAdapter

class CommentsAppendObserver(
    private val fragment: CommentsFragment
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val event = t as ArrayList<PostInteraction>
        val adapter = fragment.binding.commentsList.adapter as PostCommentsAdapter
        // Appends the page at the end; existing items and their order are kept.
        adapter.items.addAll(event)
        adapter.notifyDataSetChanged()
    }
}
