/*
 * A sealed sticker list entry: either the StickerNone placeholder or a Success that wraps a
 * Sticker.
 */
package app.editor.stickers

import app.editor.drafts.Sticker

sealed class StickerItem {
    object StickerNone : StickerItem()
    data class Success(val sticker: Sticker) : StickerItem()

    override fun equals(other: Any?): Boolean = when (this) {
        is Success -> other is Success && sticker == other.sticker
        is StickerNone -> other is StickerNone
    }

    /**
     * The hash depends only on the subclass, so every Success shares one hash. This still agrees
     * with equals, since equal items always share a class.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
