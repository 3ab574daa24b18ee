/*
 * Gathers interaction counts and action flags into one mutable holder for an item's footer.
 * FeedItemModel fills it from the response's interactions, actions and attributes blocks.
 */
package com.selrevel.refactor.model.data.api.dto.feed

class FeedItemFooterInfoModel {
    var lovesCount: Int = 0
    var likesCount: Int = 0
    var commentsCount: Int = 0
    var viewCount: Int = 0
    var requiredLoves: Int = 0
    var caption: String? = ""
    var lastComment: LastComment? = null
    var isDeletable: Boolean = false
    var isExclusive: Boolean = false
    var isHideable: Boolean = false
    var isIndexed: Boolean = false
    var isLiked: Boolean = false
    var isUnlocked: Boolean = false
    var shareUrl: String = ""
    var givenLoves: Int = 0
}
