/*
 * Returns from the details screen to the chat inbox when invoked, navigating by action id with an
 * empty Bundle.
 */
package com.selrevel.chat.details

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrevel.R

/**
 * Leave Chat Action
 *
 * @property fragment
 */
class LeaveChatAction(private val fragment: DetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_detailsFragment_to_chatInboxFragment, Bundle())
    }
}
