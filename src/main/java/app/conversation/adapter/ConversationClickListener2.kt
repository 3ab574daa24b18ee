/*
 * Callback contract for reacting when one conversation item is clicked.
 */
package app.conversation.adapter

import com.selrevel.model.ItemConversation

interface ConversationClickListener2 {
    fun onConversationClicked(conversation: ItemConversation)
}
