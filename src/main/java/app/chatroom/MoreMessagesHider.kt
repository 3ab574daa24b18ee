package app.chatroom

import app.anim.ViewAnimations
import com.selrevel.refactor.post.ChatroomFragment
import ly.img.android.pesdk.utils.ThreadUtils

class MoreMessagesHider(private val actualChatroom: ChatroomFragment) : ThreadUtils.b() {
    override fun run() {
        // Hides the more-messages indicator before scrolling to the newest message.
        ViewAnimations.hide(this.actualChatroom.binding.tvMoreMessages)
        this.actualChatroom.scrollToLatest()
    }
}
