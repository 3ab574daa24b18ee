/*
 * Sets the chatroom fragment's tab panel title to a header string, formatted with the master
 * moderator username from the given information model, when run as a
 * ThreadUtils.MainThreadRunnable.
 */
package app.chatroom

import app.chatroom.model.ChatroomInformationModel
import com.selrevel.R
import com.selrevel.refactor.post.ChatroomFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ChatroomHeaderUpdater(
    private val actualChatroom: ChatroomFragment,
    private val statusModel: ChatroomInformationModel
) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        // If the fragment has no context, getString is not called and setText receives null.
        actualChatroom.binding.tabPanel.titleText
            .setText(
                actualChatroom.context?.getString(
                    R.string.chatroom_header_description,
                    this.statusModel.masterModeratorUsername
                )
            )
    }
}
