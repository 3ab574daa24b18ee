/*
 * Lets ListAdapter diff conversation lists when a new list arrives.
 */
package app.conversation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selrevel.model.ItemConversation

object ConversationDiffCallback :
    DiffUtil.ItemCallback<ItemConversation>() {
    override fun areItemsTheSame(oldItem: ItemConversation, newItem: ItemConversation): Boolean {
        // Items count as the same entry when both type and name match, so a rename shows up as a
        // removal plus an insertion.
        return oldItem.type == newItem.type && oldItem.name == newItem.name

    }

    override fun areContentsTheSame(
        oldItem: ItemConversation,
        newItem: ItemConversation
    ): Boolean {
        // Relies on ItemConversation's equals, so a data class compares all its constructor
        // fields.
        return oldItem == newItem
    }
}
