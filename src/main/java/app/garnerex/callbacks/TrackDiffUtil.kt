/*
 * Supplies the DiffUtil item callback for BrowserItem lists. Items are matched by id only within
 * the same kind, and their contents are compared with equals.
 */
package app.garnerex.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.garnerex.state.BrowserItem

internal object TrackDiffUtil {

    val trackDiffCallback = object : DiffUtil.ItemCallback<BrowserItem>() {

        // A category and a track never match, even with equal ids, so a change of kind shows up as
        // a removal plus an insertion.
        override fun areItemsTheSame(oldItem: BrowserItem, newItem: BrowserItem): Boolean =
            when {
                oldItem is BrowserItem.CategoryItem && newItem is BrowserItem.CategoryItem ->
                    oldItem.trackCategory.id == newItem.trackCategory.id
                oldItem is BrowserItem.TrackItem && newItem is BrowserItem.TrackItem -> {
                    oldItem.durationTrackData.id == newItem.durationTrackData.id
                }
                else -> false
            }

        override fun areContentsTheSame(oldItem: BrowserItem, newItem: BrowserItem): Boolean {
            // This is consulted only after areItemsTheSame returns true; any difference under
            // equals triggers a rebind.
            return oldItem == newItem
        }
    }
}
