/*
 * Tells DiffUtil how to compare feed entries: identity by uuid, content by updatedAt plus unlock
 * state, so unlocking alone still rebinds a row.
 */
package app.mainfeed.ui

import androidx.recyclerview.widget.DiffUtil
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel

object FeedItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Both items are cast to FeedItemModel; any other type throws ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        with(oldItem as FeedItemModel) {
            updatedAt == (newItem as FeedItemModel).updatedAt &&
                    interactions.isUnlocked == newItem.interactions.isUnlocked
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as FeedItemModel).uuid == (newItem as FeedItemModel).uuid
}
