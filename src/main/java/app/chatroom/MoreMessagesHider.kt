/*
 * When run, hides the chatroom's empty-message view and then scrolls the chatroom to its latest
 * message.
 */
package app.chatroom

import app.anim.hide
import com.selrevel.refactor.post.ChatroomFragment
import ly.img.android.pesdk.utils.ThreadUtils

class MoreMessagesHider(private val actualChatroom: ChatroomFragment) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        this.actualChatroom.binding.emptyMessage.hide()
        this.actualChatroom.scrollToLatest()
    }
}
