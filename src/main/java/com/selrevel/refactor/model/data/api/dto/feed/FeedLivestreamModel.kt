/*
 * Extends FeedItemModel with livestream fields. Its media strings are nullable but start empty,
 * and its exclusive and unlocked flags start false.
 */
package com.selrevel.refactor.model.data.api.dto.feed

class FeedLivestreamModel : FeedItemModel() {
    var isExclusive = false
    var isUnlocked = false
    var mediaType: String? = ""
    var media: String? = ""
    var thumb: String? = ""
    var firstFrame: String? = ""
}
