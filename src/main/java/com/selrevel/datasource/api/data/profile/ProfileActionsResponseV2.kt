/*
 * Holds profile link and relationship flags. Every property has a default, so a no-argument
 * constructor exists. Missing text becomes empty and missing flags become false. linktree is the
 * only nullable field and stays null.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import unnamed.VE1

@Keep
data class ProfileActionsResponseV2(
    @field:VE1("share_url")
    val shareUrl: String = "",
    @field:VE1("external_website")
    val externalWebsite: String = "",
    @field:VE1("is_following")
    val isFollowing: Boolean = false,
    @field:VE1("is_subscribed")
    val isSubscribed: Boolean = false,
    @field:VE1("is_blocked")
    val isBlocked: Boolean = false,
    @field:VE1("content_unlocked")
    val contentUnlocked: Boolean = false,
    @field:VE1("linktree")
    val linktree: String? = null
)
