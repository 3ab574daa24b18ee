/*
 * Treats two chat users as the same row when their ids match, and unchanged only when the whole
 * objects are equal.
 */
package app.chat.details

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.ChatUser

object GroupDetailDiffCallback : DiffUtil.ItemCallback<ChatUser>() {
    override fun areItemsTheSame(oldItem: ChatUser, newItem: ChatUser): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ChatUser, newItem: ChatUser): Boolean {
        return oldItem == newItem
    }
}
