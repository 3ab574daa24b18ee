package garnerex.musiclibrary.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Items count as the same when their trackCategory ids match; a change in any other field
 * is then reported as a content change, not a new item.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<MusicLibraryItem.Category>() {
    override fun areItemsTheSame(
        oldItem: MusicLibraryItem.Category,
        newItem: MusicLibraryItem.Category
    ): Boolean {
        return oldItem.trackCategory.id == newItem.trackCategory.id
    }

    override fun areContentsTheSame(
        oldItem: MusicLibraryItem.Category,
        newItem: MusicLibraryItem.Category
    ): Boolean {
        // Data-class equality compares the whole MusicLibraryCategory.
        return oldItem == newItem
    }
}
