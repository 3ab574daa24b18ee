/*
 * Extends the shared feed item with media, thumbnail and optional pixel dimensions.
 */
package com.selrevel.refactor.model.data.api.dto.feed

class FeedImagePostModel : FeedItemModel() {
    var height: Int? = null
    var width: Int? = null
    var mediaType: String? = ""
    var media: String? = ""
    var thumb: String? = ""
}
