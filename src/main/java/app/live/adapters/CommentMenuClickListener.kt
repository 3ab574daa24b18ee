package app.live.adapters

import android.view.MenuItem
import android.widget.PopupMenu
import com.selrevel.R

/**
 * The comment menu's choices, handed to the adapter's host: pin, unpin (by the row's position) and
 * kick (the comment's author).
 */
class CommentMenuClickListener(
    private val adapter: LiveCommentsAdapter,
    private val commentId: Int,
    private val position: Int,
    private val userId: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.live_menu_pin_comment -> adapter.listener.onPinChanged(commentId, true)
            R.id.live_menu_unpin_comment -> adapter.listener.onUnpinComment(position)
            R.id.live_menu_kick_user -> adapter.listener.onKickUser(userId)
            else -> return false
        }
        return true
    }
}
