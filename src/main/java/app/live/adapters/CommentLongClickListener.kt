package app.live.adapters

import android.view.View
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData

/**
 * A long press on a comment: a moderator gets the comment menu (pin or unpin, kick); the author of
 * the comment gets the host's choice for the comment (its delete confirmation).
 */
class CommentLongClickListener(
    private val adapter: LiveCommentsAdapter,
    private val comment: CommentsLiveData,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (adapter.isModerator) {
            // Role 2 keeps pin and kick, role 4 unpin and kick (see showCommentMenu).
            val role = if (comment.attributes.isPinned) 4 else 2
            adapter.showCommentMenu(view.context, view, role, comment.id, comment.attributes.userId, position)
            return true
        }
        if (comment.attributes.userId == adapter.userRole) {
            adapter.listener.onMenuChoice(comment.id, position)
            return true
        }
        return false
    }
}
