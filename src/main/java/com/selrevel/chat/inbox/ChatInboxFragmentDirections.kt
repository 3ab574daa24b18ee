/*
 * Builds the inbox's navigation directions. The conversation action is handed to
 * ChatInboxToConversationAction with its three values. The camera action is a private data class
 * that carries only the conversation id. The private constructor leaves the companion's factories
 * as the only way in.
 */
package com.selrevel.chat.inbox

import android.os.Bundle
import androidx.navigation.NavDirections
import app.chat.inbox.ChatInboxToConversationAction
import com.selrevel.R

/** The inbox's navigation actions, as the navigation graph's directions class gives them. */
class ChatInboxFragmentDirections private constructor() {

    private data class ActionChatInboxFragmentToChatCameraFragment(val convId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_chatInboxFragment_to_chatCameraFragment

        /**
         * A new Bundle is built on each read, with the id under "conv_id".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("conv_id", convId) }
    }

    companion object {
        fun actionChatInboxFragmentToConversationFragment2(
            conversationId: String,
            fromProfile: Boolean,
            fromRequest: Boolean
        ): NavDirections = ChatInboxToConversationAction(conversationId, fromProfile, fromRequest)

        fun actionChatInboxFragmentToChatCameraFragment(convId: String): NavDirections =
            ActionChatInboxFragmentToChatCameraFragment(convId)
    }
}
