/*
 * Callbacks from the chat inbox list: row, avatar, camera and delete taps, long presses, paging,
 * and a subscription check.
 */
package app.chat.inbox

import android.widget.ImageView
import app.chat.model.ConversationItem

interface InboxListener {
    fun onPositionClick(pos: Int)
    fun loadMore()
    fun onAvatarClick(id: String, imageView: ImageView)
    fun onCameraClick(id: String)
    fun onDeleteClick(id: String)
    fun onConversationLongClick(item: ConversationItem)
    fun isUserSubscribed(userId: Int): Boolean
}
