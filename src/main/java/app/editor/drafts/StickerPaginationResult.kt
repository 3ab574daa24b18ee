/*
 * Paging counters returned with a sticker page: offset, total count and count.
 */
package app.editor.drafts

data class StickerPaginationResult(
    val offset: Int,
    val totalCount: Int,
    val count: Int
)
