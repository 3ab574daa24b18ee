/*
 * Navigates from the details screen to the chat inbox with an empty Bundle, the same action
 * LeaveChatAction performs.
 */
package com.selrevel.chat.details

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrevel.R

/**
 * Navigate to Inbox Action
 *
 * @property fragment
 */
class NavigateToInboxAction(private val fragment: DetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_detailsFragment_to_chatInboxFragment, Bundle())
    }
}
