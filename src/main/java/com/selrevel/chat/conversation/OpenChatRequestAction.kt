/*
 * Navigates from the conversation screen to the chat request screen with an empty argument bundle.
 */
package com.selrevel.chat.conversation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R

/**
 * A plain () -> Unit function object, so any listener expecting a function can hold it together
 * with the fragment.
 */
class OpenChatRequestAction(private val fragment:ConversationFragment) : (() -> Unit) {
    override fun invoke(){
        fragment.apply {
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle()

            navController.navigate(
                R.id.action_conversationFragment_to_chatRequestFragment,
                bundle,
                null,
                null
            )
        }
    }
}
