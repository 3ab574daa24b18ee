/*
 * Describes a user read from JSON: id, several name forms, avatar, badge, and verification,
 * investor, block, follow and subscription flags.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoryUserModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name : String,
    @SerializedName("realname") val realname : String,
    @SerializedName("lastname") val lastname : String,
    @SerializedName("fullname") val fullname : String,
    @SerializedName("avatar") val avatar : String?,
    @SerializedName("is_verified") val isVerified : Boolean,
    @SerializedName("is_investor") val isInvestor : Boolean,
    @SerializedName("badge_url") val badgeUrl : String? = null,
    @SerializedName("is_blocked") val isBlocked : Boolean,
    @SerializedName("is_following") val isFollowing : Boolean,
    @SerializedName("subscribed") val subscribed : Boolean,
)
