/*
 * Model for video posts; FeedMapper fills media, thumb, duration, width and height from the first
 * media entry.
 */
package com.selrevel.refactor.model.data.api.dto.feed

class FeedVideoPostModel : FeedItemModel() {
    var mediaType: String? = ""
    var thumb: String? = ""
    var media: String? = ""
    var duration: Long? = 0L
    var width: Int? = null
    var height: Int? = null
}
