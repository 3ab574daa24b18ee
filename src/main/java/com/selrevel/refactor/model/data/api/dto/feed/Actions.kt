/*
 * Holds one feed item's action flags and share link as read by Gson from an "actions" JSON object.
 * FeedItemModel copies every field into its footer info.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName

/**
 * The JSON key sent_loves maps to givenLoves.
 */
data class Actions(
    @SerializedName("share_url")
    val shareUrl:String,
    @SerializedName("is_deletable")
    val isDeletable:Boolean,
    @SerializedName("is_hideable")
    val isHideable:Boolean,
    @SerializedName("is_indexed")
    val isIndexed:Boolean,
    @SerializedName("is_exclusive")
    val isExclusive:Boolean,
    @SerializedName("is_unlocked")
    val isUnlocked:Boolean,
    @SerializedName("is_liked")
    val isLiked:Boolean,
    @SerializedName("sent_loves")
    val givenLoves:Int
)
