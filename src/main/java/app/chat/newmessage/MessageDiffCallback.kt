/*
 * DiffUtil callback that SelectedUserAdapter uses: two topics are the same item when their ids
 * match, and unchanged when equals holds.
 */
package app.chat.newmessage

import androidx.recyclerview.widget.DiffUtil
import app.gallery.model2.Topic

object MessageDiffCallback : DiffUtil.ItemCallback<Topic>() {

    override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean {
        return oldItem == newItem
    }
}
