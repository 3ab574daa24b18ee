/*
 * Answers isFollowedUser by comparing the given user id with the stream owner's id through
 * subscriptionsInterface.isSameItem.
 */
package app.stream.listeners

import app.live.adapters.CommentUserCallbacks
import com.selrevel.refactor.stream.activities.StreamingActivity

class CommentVisibilityFilter(private val activity: StreamingActivity) : CommentUserCallbacks {

    override fun isFollowedUser(userId: Int): Boolean {
        // A missing UI model, a missing owner id or a non-numeric id all become -1; for example,
        // ownerId "abc" gives -1.
        val ownerId = activity.streamViewModel.streamingUiModel?.ownerId?.toIntOrNull() ?: -1
        return activity.subscriptionsInterface.isSameItem(userId, ownerId)
    }

}
