package com.selrevel.refactor.model.data.api.dto.feed

/**
 * Misabex feed item. Its media fields start as empty strings, not null.
 */
class FeedMisabexModel : FeedItemModel() {
    var mediaType: String? = ""
    var media: String? = ""
    var thumb: String? = ""
    var firstFrame: String? = ""
}
