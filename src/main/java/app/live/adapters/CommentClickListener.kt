package app.live.adapters

import android.view.View
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData

/**
 * A tap on a commenter's avatar opens the comment menu for a moderator; for other viewers it does
 * nothing.
 */
class CommentClickListener(
    private val adapter: LiveCommentsAdapter,
    private val comment: CommentsLiveData
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.isModerator) {
            val role = if (comment.attributes.isPinned) 4 else 2
            adapter.showCommentMenu(view.context, view, role, comment.id, comment.attributes.userId, adapter.data.indexOf(comment))
        }
    }
}
