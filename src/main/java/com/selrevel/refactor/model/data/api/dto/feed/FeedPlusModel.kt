/*
 * Model for "plus" feed items; FeedMapper fills media, thumb, duration and title, and leaves
 * previewWasPlayed false.
 */
package com.selrevel.refactor.model.data.api.dto.feed

class FeedPlusModel : FeedItemModel() {
    var previewWasPlayed = false
    var mediaType: String? = ""
    var thumb: String? = ""
    var media: String? = ""
    var duration: Long? = 0L
    var title: String? = ""
}
