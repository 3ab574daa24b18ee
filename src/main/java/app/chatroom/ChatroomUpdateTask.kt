/*
 * Scrolls the chatroom to its newest message when ThreadUtils runs it on the main thread.
 */
package app.chatroom

import com.selrevel.refactor.post.ChatroomFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ChatroomUpdateTask (val fragment: ChatroomFragment) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        fragment.scrollToLatest()
    }
}
