/*
 * Holds the fields every feed item type shares, with defaults so that a new instance can be used
 * before it is filled. Subclasses add media fields, and setUpCommonDataFromResponse copies
 * identity, user, timestamps and footer data from a parsed FeedDataModel.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import app.gallery.model2.Topic

open class FeedItemModel {
    var id: String = ""
    var uuid: String = ""
    var type: String? = ""
    var location: String? = ""
    var user: Topic = Topic(0, "", "", "", "", false, false)
    var createdAt: String = ""
    var updatedAt: String = ""
    /**
     * Each item has one footer object, which the setup method changes in place rather than
     * replacing.
     */
    var interactions: FeedItemFooterInfoModel = FeedItemFooterInfoModel()

    @Suppress("DuplicatedCode")
    fun setUpCommonDataFromResponse(response: FeedDataModel) {
        type = response.type
        uuid = response.uuid
        id = response.id
        user = response.user
        location = response.attributes.location
        createdAt = response.attributes.createdAt
        updatedAt = response.attributes.updatedAt
        interactions.requiredLoves = response.attributes.requiredLoves
        interactions.caption = response.attributes.caption

        // With no interactions block, all four counts become 0 and lastComment becomes null.
        interactions.likesCount = response.interactions?.likesCount ?: 0
        interactions.lovesCount = response.interactions?.lovesCount ?: 0
        interactions.commentsCount = response.interactions?.commentsCount ?: 0
        interactions.viewCount = response.interactions?.viewCount ?: 0
        interactions.lastComment = response.interactions?.lastComment


        interactions.shareUrl = response.actions.shareUrl
        interactions.isDeletable = response.actions.isDeletable
        interactions.isHideable = response.actions.isHideable
        interactions.isIndexed = response.actions.isIndexed
        interactions.isExclusive = response.actions.isExclusive
        interactions.isUnlocked = response.actions.isUnlocked
        interactions.isLiked = response.actions.isLiked
        interactions.givenLoves = response.actions.givenLoves
    }
}
