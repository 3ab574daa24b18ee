/*
 * Toggles a message's selection on tap and keeps three things in step: the check icon, the
 * listener's selected/deselected callbacks and the Topic's own selected flag.
 */
package com.selrevel.chat.newmessage

import app.ui.binding2.ConversationItemBinding2
import app.core.chat.newmessage.NewMessageController
import app.gallery.model2.Topic
import com.selrevel.R

class MessageSelectionAction(private val message: Topic, private val controller: NewMessageController, private val binding: ConversationItemBinding2) : Function0<Unit> {
    override fun invoke() {
        // A tap selects only when the message is unselected and canSelectMore allows it; in every
        // other case, including an unselected message once the limit is reached, the else branch
        // runs and reports a deselection.
        val isSelected = if (!message.isSelected() && controller.listener.canSelectMore()) {
            binding.check.setImageResource(R.drawable.ic_request_check_selected)
            controller.listener.onItemSelected(message)
            true
        } else {
            binding.check.setImageResource(R.drawable.ic_request_check)
            controller.listener.onItemDeselected(message)
            false
        }
        message.setSelected(isSelected)
    }
}
