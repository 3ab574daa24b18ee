package app.live.adapters

import android.view.View
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData

/**
 * A long press on a comment: its author gets the host's choice for the comment (its delete
 * confirmation), the broadcaster on their own comments too; a moderator gets the comment menu (pin
 * or unpin, kick) on the others'.
 */
class CommentLongClickListener(
    private val adapter: LiveCommentsAdapter,
    private val comment: CommentsLiveData,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (comment.attributes.userId == adapter.userRole) {
            adapter.listener.onMenuChoice(comment.id, position)
            return true
        }
        if (adapter.isModerator) {
            // Role 2 keeps pin and kick, role 4 unpin and kick (see showCommentMenu).
            val role = if (comment.attributes.isPinned) 4 else 2
            adapter.showCommentMenu(view.context, view, role, comment.id, comment.attributes.userId, position)
            return true
        }
        return false
    }
}
