package unnamed

/**
 * One tile of a profile's all-content grid, as AllContentTabViewModel maps it from a content page:
 * type is "post", "postVideo", "fbplus", "wasLive" or "misabex"; cursor, prevPage and nextPage link
 * the page it came from. A tap opens the post with the flags read below.
 */
data class ContentItem(
    val id: Int,
    val name: String,
    val email: String,
    val image: String,
    val type: String,
    val isExclusive: Boolean,
    val isUnLocked: Boolean,
    val userId: Int,
    val cursor: String,
    val prevPage: String?,
    val nextPage: String?
) {
    val postId: Int get() = id

    /** Posts whose first media is a video are "postVideo"; every other post shows an image. */
    val isImage: Boolean get() = type == "post"

    /** Opened from a profile tab, not from the main feed. */
    val isFromFeed: Boolean get() = false

    /** Free items and unlocked exclusive ones are shown uncovered. */
    val isRevealShow: Boolean get() = !isExclusive || isUnLocked

    /** The page the item was loaded with. */
    val location: String get() = cursor
}
