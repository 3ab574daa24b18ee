/*
 * Opens the details screen for group conversations only, passing the view model's conversation id
 * and its pending-request flag as isPreview.
 */
package com.selrevel.chat.conversation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R

class OpenDetailsAction(private val fragment:ConversationFragment) : (() -> Unit) {
    override fun invoke(){
        fragment.apply {
            // The value group_conversation in lastSeenStatus marks a group chat; any other value
            // makes this call do nothing.
            if( viewModel.lastSeenStatus == "group_conversation"){
                val navController = NavHostFragment.findNavController(this)
                val bundle = Bundle().apply {
                    putString("conversationId", viewModel.conversationId)
                    putBoolean("isPreview", viewModel.isPendingRequest)
                }
                navController.navigate(R.id.action_conversationFragment_to_detailsFragment, bundle, null, null)
            }
        }
    }
}
