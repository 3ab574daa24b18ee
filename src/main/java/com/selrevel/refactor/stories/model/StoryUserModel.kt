/*
 * Describes a user read from JSON: id, several name forms, avatar, badge, and verification,
 * investor, block, follow and subscription flags.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep
import unnamed.JsonField

@Keep
data class StoryUserModel(
    @JsonField("id") val id: Int,
    @JsonField("name") val name : String,
    @JsonField("realname") val realname : String,
    @JsonField("lastname") val lastname : String,
    @JsonField("fullname") val fullname : String,
    @JsonField("avatar") val avatar : String?,
    @JsonField("is_verified") val isVerified : Boolean,
    @JsonField("is_investor") val isInvestor : Boolean,
    @JsonField("badge_url") val badgeUrl : String? = null,
    @JsonField("is_blocked") val isBlocked : Boolean,
    @JsonField("is_following") val isFollowing : Boolean,
    @JsonField("subscribed") val subscribed : Boolean,
)
