/*
 * Shows the text input, hides the preview options, anchors the message list above the reply line,
 * and flips the adapter's isGroupChat flag.
 */
package com.selrevel.chat.conversation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ToggleMessageOrderAction(private val fragment:ConversationFragment) : (() -> Unit) {
    override fun invoke(){
        fragment.apply {
            binding.inputArea.visibility = View.VISIBLE
            binding.previewOptions.visibility = View.GONE

            (binding.conversationRecycler.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The params are changed in place; the layout pass requested by the visibility
                // changes above applies the new constraint.
                bottomToTop = binding.replyInfoLine.id
            }
            (binding.conversationRecycler.adapter as ChatAdapter).apply {
                this.isGroupChat = !this.isGroupChat
                // Every row is rebound, since the flipped flag can affect any of them.
                notifyDataSetChanged()
            }
        }
    }
}
