/*
 * Runnable that, when run, copies the topic from the given information model into the fragment's
 * tab panel detail text.
 */
package app.chatroom

import com.selrevel.refactor.post.ChatroomFragment
import app.chatroom.model.ChatroomInformationModel
import ly.img.android.pesdk.utils.ThreadUtils

class ChatroomTextUpdater(private val fragment: ChatroomFragment,
    private val messageText: ChatroomInformationModel) : ThreadUtils.MainThreadRunnable() {

  override fun run() {
    fragment.binding.tabPanel.detailText.text = messageText.topic
  }
}
