/*
 * Tells DiffUtil that RequestItems with the same id are the same row, and that the row is rebound
 * only when equals() differs.
 */
package app.chat.request

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.RequestItem

object RequestDiffCallback : DiffUtil.ItemCallback<RequestItem>() {
    override fun areContentsTheSame(oldItem: RequestItem, newItem: RequestItem): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: RequestItem, newItem: RequestItem): Boolean = oldItem.id == newItem.id

}
