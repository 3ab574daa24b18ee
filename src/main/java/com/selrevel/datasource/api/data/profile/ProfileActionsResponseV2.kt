/*
 * Holds profile link and relationship flags. Every property has a default, so a no-argument
 * constructor exists. Missing text becomes empty and missing flags become false. linktree is the
 * only nullable field and stays null.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class ProfileActionsResponseV2(
    @field:SerializedName("share_url")
    val shareUrl: String = "",
    @field:SerializedName("external_website")
    val externalWebsite: String = "",
    @field:SerializedName("is_following")
    val isFollowing: Boolean = false,
    @field:SerializedName("is_subscribed")
    val isSubscribed: Boolean = false,
    @field:SerializedName("is_blocked")
    val isBlocked: Boolean = false,
    @field:SerializedName("content_unlocked")
    val contentUnlocked: Boolean = false,
    @field:SerializedName("linktree")
    val linktree: String? = null
)
