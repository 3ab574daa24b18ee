/*
 * A diff callback for sticker list items. It identifies items by reference and compares contents
 * with StickerItem's equals.
 */
package app.editor.stickers

import androidx.recyclerview.widget.DiffUtil

object StickerDiff {
    val diffCallback: DiffUtil.ItemCallback<StickerItem> =
        object : DiffUtil.ItemCallback<StickerItem>() {
            // With reference identity, a new Success instance for the same sticker counts as a
            // different row. The StickerNone object always matches itself.
            override fun areItemsTheSame(
                oldItem: StickerItem,
                newItem: StickerItem
            ): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(
                oldItem: StickerItem,
                newItem: StickerItem
            ): Boolean =
                oldItem == newItem
        }
}
