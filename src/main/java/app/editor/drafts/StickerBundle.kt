/*
 * One page of stickers, with pagination data that may be null.
 */
package app.editor.drafts

data class StickerBundle(
    val stickers: List<Sticker>,
    val pagination: StickerPaginationResult?
)
